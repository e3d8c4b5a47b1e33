/*
 * Data binding for the act_web layout: it holds the layout's views and mirrors four LiveData
 * fields of a WebViewModel onto the title bar. setVm or a LiveData change sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, and re-reads and
 * re-registers only the fields whose own bit, the vm bit or the full-invalidate bit is set. It
 * pushes those values to the title container, the title text and the back icon. Flags are read and
 * written only while holding the binding's own monitor.
 */
package com.tordatix.mvvm.databinding.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.tordatix.mvvm.databinding.R;
import com.tordatix.viewmodel.WebViewModel;

import binding.BindingIds;

/**
 * Binding for act_web: the title bar follows four LiveData fields of vm (hidden, text, text colour,
 * back icon); the web view, progress bar and failed views are looked up by id.
 */
public class ActWebBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expressions are found by id and placed after the four tagged bound views,
        // at indices 4 to 7 of the bindings array.
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.web_view_failed_fl, 6);
        sViewsWithIds.put(R.id.web_view_failed, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout webViewFailedFl;
    @NonNull
    public final LinearLayout webViewFailed;

    @Bindable
    public WebViewModel mVm;

    // dirty flags: 0x1 goneTitle, 0x2 title, 0x4 titleColor, 0x8 backRes, 0x10 vm, 0x20 full invalidate
    public long mDirtyFlags = -1L;
    public ActWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array, with the tagged views
        // first and the id-listed views at their mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData fields: slots 0 to 3 of updateLiveDataRegistration.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, which frees the
        // view's tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.webView = (WebView) bindings[5];
        this.webViewFailedFl = (FrameLayout) bindings[6];
        this.webViewFailed = (LinearLayout) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first frame binds all fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit is set; every block's mask includes 0x20, so all
                // four fields are read and registered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declines every variable id, so vm reaches this binding only through setVm.
        return false;
    }

    public void setVm(@Nullable WebViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x10 is in every block's mask, so a new vm makes all four fields
            // re-register against its LiveData.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-value change (field id all) of slot n marks bit n dirty.
        if (localFieldId < 4 && fieldId == BindingIds.all) {
            synchronized(this) {
                    // For example, a change to titleColor in slot 2 sets bit 1 << 2 = 0x4, so only
                    // the colour block runs on the next pass.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewModel vm = mVm;
        // Defaults when vm or a field is null: the title is shown, there is no text, the colour is
        // 0 (transparent) and the resource is 0, which clears the back icon.
        boolean goneTitle = false;
        String title = null;
        int titleColor = 0;
        int backRes = 0;

        // Each field's block also runs for a new vm (0x10) or a full invalidate (0x20); registration
        // runs even with a null LiveData so the observer of an earlier vm is dropped.
        if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> vmGoneTitle = null;
                if (vm != null) {
                    vmGoneTitle = vm.getGoneTitle();
                }
                updateLiveDataRegistration(0, vmGoneTitle);
                if (vmGoneTitle != null) {
                    // safeUnbox turns a null value into false, so the title stays visible.
                    goneTitle = safeUnbox(vmGoneTitle.getValue());
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<String> vmTitle = null;
                if (vm != null) {
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(1, vmTitle);
                if (vmTitle != null) {
                    title = vmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Integer> vmTitleColor = null;
                if (vm != null) {
                    vmTitleColor = vm.getTitleColor();
                }
                updateLiveDataRegistration(2, vmTitleColor);
                if (vmTitleColor != null) {
                    titleColor = safeUnbox(vmTitleColor.getValue());
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<Integer> vmBackRes = null;
                if (vm != null) {
                    vmBackRes = vm.getBackRes();
                }
                updateLiveDataRegistration(3, vmBackRes);
                if (vmBackRes != null) {
                    backRes = safeUnbox(vmBackRes.getValue());
                }
        }
        // The same masks decide again which views change, so a view whose field was not read keeps
        // its state.
        if ((dirtyFlags & 0x31L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.mboundView1, goneTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.ivBack, backRes);
        }
    }
}
