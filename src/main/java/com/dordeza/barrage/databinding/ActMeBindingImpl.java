/*
 * Connects the act_me settings screen to a MeVM: it keeps the nine tagged views, applies fixed
 * titles and styling on each full invalidation, and routes clicks on five setting items to MeVM
 * methods. State lives in mDirtyFlags, where setMeVM sets 0x1 and invalidateAll sets 0x2;
 * executeBindings snapshots and clears the flags, then runs only the blocks whose masks match. The
 * only VM value read is getBack, which goes to the action bar. No field is observed, so later VM
 * changes reach the views only through setMeVM or invalidateAll.
 */
package com.dordeza.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordeza.barrage.ui.vm.MeVM;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

import kotlin.jvm.functions.Function0;

import callback.ClickCallback;

public class ActMeBindingImpl extends ActMeBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all nine slots come from tagged views, indices 0 to 8.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2; the
     * bit meanings are listed at the end of the class.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ActionBar actionBar;
    @NonNull
    public final LinearLayout llFirstGroup;
    @NonNull
    public final SettingItem itemGood;
    @NonNull
    public final SettingItem itemShare;
    @NonNull
    public final LinearLayout llSecondGroup;
    @NonNull
    public final SettingItem itemAgreement;
    @NonNull
    public final SettingItem itemPrivacy;
    @NonNull
    public final SettingItem itemFeedback;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, so onFieldChange
        // never has a field to report.
        super(bindingComponent, root, 0
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.actionBar = (com.tordatix.ui.view.ActionBar) bindings[1];
        this.actionBar.setTag(null);
        this.llFirstGroup = (android.widget.LinearLayout) bindings[2];
        this.llFirstGroup.setTag(null);
        this.itemGood = (com.tordatix.ui.view.SettingItem) bindings[3];
        this.itemGood.setTag(null);
        this.itemShare = (com.tordatix.ui.view.SettingItem) bindings[4];
        this.itemShare.setTag(null);
        this.llSecondGroup = (android.widget.LinearLayout) bindings[5];
        this.llSecondGroup.setTag(null);
        this.itemAgreement = (com.tordatix.ui.view.SettingItem) bindings[6];
        this.itemAgreement.setTag(null);
        this.itemPrivacy = (com.tordatix.ui.view.SettingItem) bindings[7];
        this.itemPrivacy.setTag(null);
        this.itemFeedback = (com.tordatix.ui.view.SettingItem) bindings[8];
        this.itemFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constants bit 0x2, which still reruns the back binding because
                // that block's mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including a 0x1 left by a setMeVM not yet
            // executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the meVM variable
        if (15 == variableId) {
            setMeVM((MeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeVM(@Nullable MeVM MeVM) {
        // Example: after construction the flags are 0x2; setMeVM makes them 0x3, so one pass
        // applies the constants and reads back. A later setMeVM alone gives 0x1 and reruns only
        // the setBack block.
        this.mMeVM = MeVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields, every callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;
        Function0 meVMBack = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getBack is read only when a bit is dirty, and no observer is registered on it. A
                // later change to the VM's back value is therefore not picked up until setMeVM or
                // invalidateAll runs again.
                if (meVM != null) {
                    // read meVM.back
                    meVMBack = meVM.getBack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null VM passes a null back callback to the action bar.
                com.tordatix.ui.view.ActionBarAdapter.setBack(this.actionBar, meVMBack);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only when 0x2 is set, which happens through invalidateAll. It sets the
                // title and item titles, radii on the two group containers and on itemFeedback,
                // the setGoneImage and setGoneLine values, and the five click callbacks.
                com.tordatix.ui.view.ActionBarAdapter.setTitle(this.actionBar, "我的");
                com.tordatix.databinding.view.ViewBindingAdapter.radius(this.llFirstGroup, 10f);
                com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.itemGood, true);
                // Only itemGood and itemAgreement get a setGoneLine call, both with false.
                com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.itemGood, false);
                com.tordatix.ui.view.SettingItemAdapter.setTitle(this.itemGood, "轻点评分");
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.itemGood, mCallback1, null);
                com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.itemShare, true);
                com.tordatix.ui.view.SettingItemAdapter.setTitle(this.itemShare, "分享APP");
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.itemShare, mCallback2, null);
                com.tordatix.databinding.view.ViewBindingAdapter.radius(this.llSecondGroup, 10f);
                com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.itemAgreement, true);
                com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.itemAgreement, false);
                com.tordatix.ui.view.SettingItemAdapter.setTitle(this.itemAgreement, "用户协议");
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.itemAgreement, mCallback3, null);
                com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.itemPrivacy, true);
                com.tordatix.ui.view.SettingItemAdapter.setTitle(this.itemPrivacy, "隐私政策");
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.itemPrivacy, mCallback4, null);
                com.tordatix.databinding.view.ViewBindingAdapter.radius(this.itemFeedback, 10f);
                com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.itemFeedback, true);
                com.tordatix.ui.view.SettingItemAdapter.setTitle(this.itemFeedback, "意见反馈");
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.itemFeedback, mCallback5, null);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mMeVM once and does nothing when it is null; sourceId is the number
        // given to the ClickCallback in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // meVM != null
                boolean meVmJavaLangObjectNull = false;
                // meVM
                com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;



                meVmJavaLangObjectNull = (meVM) != (null);
                if (meVmJavaLangObjectNull) {


                    meVM.clickGood();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // meVM != null
                boolean meVmJavaLangObjectNull = false;
                // meVM
                com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;



                meVmJavaLangObjectNull = (meVM) != (null);
                if (meVmJavaLangObjectNull) {


                    meVM.clickShare();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // meVM != null
                boolean meVmJavaLangObjectNull = false;
                // meVM
                com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;



                meVmJavaLangObjectNull = (meVM) != (null);
                if (meVmJavaLangObjectNull) {


                    meVM.clickAgreement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // meVM != null
                boolean meVmJavaLangObjectNull = false;
                // meVM
                com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;



                meVmJavaLangObjectNull = (meVM) != (null);
                if (meVmJavaLangObjectNull) {


                    meVM.clickPrivacy();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // meVM != null
                boolean meVmJavaLangObjectNull = false;
                // meVM
                com.dordeza.barrage.ui.vm.MeVM meVM = mMeVM;



                meVmJavaLangObjectNull = (meVM) != (null);
                if (meVmJavaLangObjectNull) {


                    meVM.clickFeed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): meVM
        flag 1 (0x2L): constant bindings
    flag mapping end*/
}
