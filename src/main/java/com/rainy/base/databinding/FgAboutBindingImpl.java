/*
 * Binds an about screen's views to an AboutVM and routes four taps back to it. The constructor
 * takes the views found by mapBindings, builds four ClickCallback listeners and calls
 * invalidateAll, so the first pass is a full one. Changes are recorded as bits in mDirtyFlags: the
 * three LiveData observers set 0x1–0x4 through onFieldChange, setViewModel sets 0x8, and
 * invalidateAll sets 0x10. executeBindings takes and clears those bits under the lock, re-reads
 * only the LiveData whose masks match, and pushes the values into the views. Taps come back
 * through handleClick with the id given to each ClickCallback.
 */
package com.rainy.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

import binding.BindingIds;
import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so each of the four ClickCallback instances built in the
 * constructor calls back into handleClick with its own id.
 */
public class FgAboutBindingImpl extends FgAboutBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With both tables null, mapBindings gets no included layouts and no extra id-to-slot entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 logo, 0x2 version, 0x4 name, 0x8 view model, 0x10 static values
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final LinearLayout roundedLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Asks mapBindings for 9 slots, so indices 0–8 are filled; the second constructor reads them
     * by position, and each cast must match the view at that index.
     */
    public FgAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FgAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which are the LiveData slots 0, 1 and 2
        // passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 3
            , (ActionBar) bindings[1]
            , (SettingItem) bindings[5]
            , (LinearLayout) bindings[0]
            , (SettingItem) bindings[6]
            , (SettingItem) bindings[8]
            , (SettingItem) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tag each view carried once mapBindings has found it; every view read from the
        // bindings array gets the same treatment.
        this.actionBar.setTag(null);
        this.versionItem.setTag(null);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag(null);
        this.roundedLayout = (LinearLayout) bindings[4];
        this.roundedLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.emailItem.setTag(null);
        this.privacyItem.setTag(null);
        this.agreementItem.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so titles and listeners
        // are set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because it appears in every mask
                // executeBindings tests (0x1f, 0x19, 0x1a, 0x1c and 0x10), so a full pass re-reads
                // all three LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The flags are read under the same lock
        // the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the value was not taken.
        if (BindingIds.viewModel == variableId) {
            setViewModel((AboutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-fetches and
            // re-registers all three LiveData, but the static 0x10 block is not rerun.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 logo, 1 version, 2 name.
        // An unknown slot returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onLogoChanged((MutableLiveData<Drawable>) object, fieldId);
            case 1 :
                return onVersionChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLogoChanged(MutableLiveData<Drawable> LogoObj, int fieldId) {
        // Only a whole-value change (BindingIds.all) sets the bit. Returning true tells the base
        // binding to request a rebind; returning false ignores the event.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVersionChanged(MutableLiveData<String> VersionObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(MutableLiveData<String> NameObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // the binding pass lands in a fresh mDirtyFlags and is handled next time instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutVM viewModel = this.viewModel;
        Drawable androidxLifecycleMutableLiveDataLogoGetValue = null;
        String androidxLifecycleMutableLiveDataVersionGetValue = null;
        String androidxLifecycleMutableLiveDataNameGetValue = null;

        int versionR = 0;
        int dialogPrivacyAgreementR = 0;
        int dialogPrivacyPrivacyR = 0;
        int settingAboutR = 0;
        // The string resource ids are loaded only on a full pass; otherwise they stay 0 and are
        // not used because the block that uses them below is skipped as well.
        if ((dirtyFlags & 0x10L) != 0) {
            versionR = R.string.about_version;
            dialogPrivacyAgreementR = R.string.dialog_privacy_agreement;
            dialogPrivacyPrivacyR = R.string.dialog_privacy_privacy;
            settingAboutR = R.string.setting_about;
        }

        // Each inner mask joins one field bit with the view model bit and the static bit. For
        // example 0x19 is logo 0x1 plus 0x8 plus 0x10, so the logo is re-read when it changes,
        // when the view model is replaced, or on a full pass.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        MutableLiveData<Drawable> androidxLifecycleMutableLiveDataLogo = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataLogo = viewModel.getAppLogo();
                        }
                        // With no view model this passes null, which drops any observer left on
                        // the previous LiveData. A non-null LiveData is observed, so its later
                        // changes reach onLogoChanged.
                        updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataLogo);
                        if (androidxLifecycleMutableLiveDataLogo != null) {
                            androidxLifecycleMutableLiveDataLogoGetValue = androidxLifecycleMutableLiveDataLogo.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataVersion = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataVersion = viewModel.getAppVersion();
                        }
                        updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataVersion);
                        if (androidxLifecycleMutableLiveDataVersion != null) {
                            androidxLifecycleMutableLiveDataVersionGetValue = androidxLifecycleMutableLiveDataVersion.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataName = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataName = viewModel.getAppName();
                        }
                        updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataName);
                        if (androidxLifecycleMutableLiveDataName != null) {
                            androidxLifecycleMutableLiveDataNameGetValue = androidxLifecycleMutableLiveDataName.getValue();
                        }
                }
        }
        // The static block runs only after invalidateAll. A new view model alone does not reset
        // titles, hidden images and lines, or click listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            ActionBarAdapter.setTitle(this.actionBar, settingAboutR);
            SettingItemAdapter.setGoneImage(this.versionItem, true);
            SettingItemAdapter.setGoneLine(this.versionItem, true);
            SettingItemAdapter.setTitle(this.versionItem, versionR);
            // mCallback1 reaches handleClick with id 1, which calls clickVersion.
            ViewBindingAdapter.throttleClick(this.versionItem, mCallback1, null);
            ViewBindingAdapter.radius(this.roundedLayout, 10.0F);
            SettingItemAdapter.setDetail(this.emailItem, "feedback@mail.example");
            SettingItemAdapter.setGoneImage(this.emailItem, true);
            SettingItemAdapter.setGoneLine(this.emailItem, true);
            SettingItemAdapter.setTitle(this.emailItem, "联系我们");
            ViewBindingAdapter.throttleClick(this.emailItem, mCallback2, null);
            SettingItemAdapter.setGoneImage(this.privacyItem, true);
            SettingItemAdapter.setGoneLine(this.privacyItem, true);
            SettingItemAdapter.setTitle(this.privacyItem, dialogPrivacyPrivacyR);
            ViewBindingAdapter.throttleClick(this.privacyItem, mCallback3, null);
            SettingItemAdapter.setGoneImage(this.agreementItem, true);
            SettingItemAdapter.setGoneLine(this.agreementItem, true);
            SettingItemAdapter.setTitle(this.agreementItem, dialogPrivacyAgreementR);
            ViewBindingAdapter.throttleClick(this.agreementItem, mCallback4, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The detail is null when there is no view model, no version LiveData or no value yet,
            // and that null is passed on as it is.
            SettingItemAdapter.setDetail(this.versionItem, androidxLifecycleMutableLiveDataVersionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The drawable may be null for the same reasons as the version text.
            ImageViewBindingAdapter.loadRoundedCorners(this.logoView, androidxLifecycleMutableLiveDataLogoGetValue, 14, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, androidxLifecycleMutableLiveDataNameGetValue);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the field once for the whole switch. With no view model set, the tap is ignored.
        AboutVM viewModel = this.viewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.clickVersion();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.clickEmail();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.clickPrivacy();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.clickAgreement();
                }
                break;
        }
    }
}
