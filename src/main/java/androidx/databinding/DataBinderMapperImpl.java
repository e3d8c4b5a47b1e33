/*
 * Resolves data-bound layouts to their binding objects for DataBindingUtil. LAYOUTS and NAMES are
 * parallel arrays: a layout's position in LAYOUTS is the position of its name in NAMES and also
 * the case number in the getDataBinder switch, so all three must change together and keep the same
 * order. getDataBinder finds that position from the layout id and checks the root tag against the
 * name. getLayoutId goes the other way, from tag to layout id, and convertBrIdToString names the
 * variable ids held in BindingIds.
 */
package androidx.databinding;

import android.view.View;

import com.dordeza.barrage.R;
import com.dordeza.barrage.databinding.ActMainBindingImpl;
import com.dordeza.barrage.databinding.ActMeBindingImpl;
import com.dordeza.barrage.databinding.ActSampleBindingImpl;
import com.dordeza.barrage.databinding.ItemSampleBindingImpl;
import com.dordeza.barrage.databinding.ViewTabBindingImpl;
import com.rainy.base.databinding.DialogCommentBinding;
import com.rainy.base.databinding.DialogFeedTypeBinding;
import com.rainy.base.databinding.DialogNotifyBinding;
import com.rainy.base.databinding.DialogPrivacyBinding;
import com.rainy.base.databinding.DialogUpdateBinding;
import com.rainy.base.databinding.FgAboutBindingImpl;
import com.rainy.base.databinding.FgFeedBindingImpl;
import com.rainy.base.databinding.FgLoginBinding;
import com.rainy.base.databinding.ItemFeedTypeBinding;
import com.tordatix.mvvm.databinding.databinding.ActWebBinding;
import com.tordatix.ui_view.databinding.ViewActionBarBinding;
import com.tordatix.ui_view.databinding.ViewSettingItemBinding;
import com.tordatix.ui_view.databinding.ViewSettingSwitchBinding;

import java.util.Collections;
import java.util.List;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; the data-binding compiler
 * generates it in a normal build. Maps each data-bound layout (root tag "layout/<name>_0") to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Eighteen layout ids; entry i pairs with NAMES[i] and with case i in getDataBinder.
     */
    private static final int[] LAYOUTS = {R.layout.act_main, R.layout.act_me, R.layout.act_sample,
        R.layout.item_sample, R.layout.view_tab, R.layout.dialog_comment, R.layout.dialog_feed_type,
        R.layout.dialog_notify, R.layout.dialog_privacy, R.layout.dialog_update, R.layout.fg_about,
        R.layout.fg_feed, R.layout.fg_login, R.layout.item_feed_type, R.layout.act_web,
        R.layout.view_action_bar, R.layout.view_setting_item, R.layout.view_setting_switch};
    /**
     * Names used to build the expected root tag; for example index 1 gives "layout/act_me_0".
     */
    private static final String[] NAMES = {"act_main", "act_me", "act_sample", "item_sample", "view_tab",
        "dialog_comment", "dialog_feed_type", "dialog_notify", "dialog_privacy", "dialog_update", "fg_about",
        "fg_feed", "fg_login", "item_feed_type", "act_web", "view_action_bar", "view_setting_item",
        "view_setting_switch"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in LAYOUTS gives null, not an exception.
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        // The root view must carry the tag for the same layout; a null or different tag throws.
        // For example fg_login resolves to index 12 and needs the tag "layout/fg_login_0".
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new ActMainBindingImpl(component, view);
            case 1: return new ActMeBindingImpl(component, view);
            case 2: return new ActSampleBindingImpl(component, view);
            case 3: return new ItemSampleBindingImpl(component, view);
            case 4: return new ViewTabBindingImpl(component, view);
            case 5: return new DialogCommentBinding(component, view);
            case 6: return new DialogFeedTypeBinding(component, view);
            case 7: return new DialogNotifyBinding(component, view);
            case 8: return new DialogPrivacyBinding(component, view);
            case 9: return new DialogUpdateBinding(component, view);
            case 10: return new FgAboutBindingImpl(component, view);
            case 11: return new FgFeedBindingImpl(component, view);
            case 12: return new FgLoginBinding(component, view);
            case 13: return new ItemFeedTypeBinding(component, view);
            case 14: return new ActWebBinding(component, view);
            case 15: return new ViewActionBarBinding(component, view);
            case 16: return new ViewSettingItemBinding(component, view);
            // Index 17, the last entry: the earlier return leaves only 0 to 17 here, so default is
            // reached only for view_setting_switch.
            default: return new ViewSettingSwitchBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no <merge> layouts
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear search on the same tag pattern; for example "layout/view_tab_0" matches i = 4 and
        // returns R.layout.view_tab. A null or unknown tag falls through to 0.
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Maps the ids in BindingIds back to their variable names; any other id gives null.
        switch (id) {
            case binding.BindingIds.all: return "_all";
            case binding.BindingIds.item: return "item";
            case binding.BindingIds.viewModel: return "viewModel";
            default: return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list, so no other mapper is listed for lookup.
        return Collections.emptyList();
    }

    /**
     * Gives the position of layoutId in LAYOUTS, or -1 when it is absent; the first match wins.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
