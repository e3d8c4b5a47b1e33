/*
 * Connects the act_main views to a MainVM through dirty bits: setters and LiveData change
 * callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits to decide which views to refresh. The EditText is two-way: executeBindings
 * writes mainVM.editInfo into it, and editTextListener writes typed text back into that LiveData,
 * whose change returns through onFieldChange. Clicks on the send button and two tabs go through
 * numbered ClickCallback objects into handleClick, which forwards each to a MainVM method. The VM
 * must be set through setMainVM, since assigning mMainVM alone marks nothing dirty.
 */
package com.dordeza.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dordeza.barrage.R;
import com.dordeza.barrage.ui.view.MainTabView;
import com.dordeza.barrage.ui.vm.MainVM;

import callback.ClickCallback;

public class ActMainBindingImpl extends ActMainBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the seven tagged
        // views (0 to 6): fl_marquee at 7, marquee at 8, ll_tab at 9, making the ten slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_marquee, 7);
        sViewsWithIds.put(R.id.marquee, 8);
        sViewsWithIds.put(R.id.ll_tab, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final MainTabView tabBarrage;
    @NonNull
    public final MainTabView tabTemplate;
    @NonNull
    public final MainTabView tabMine;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainVM.editInfo: writes the typed text back into it
            String mainVmEditInfoGetValue = TextViewBindingAdapter.getTextString(etInput);
            // mainVM != null
            boolean mainVmJavaLangObjectNull = false;
            // mainVM.editInfo != null
            boolean mainVmEditInfoJavaLangObjectNull = false;
            // mainVM
            MainVM mainVM = mMainVM;
            // mainVM.editInfo
            MutableLiveData<String> mainVmEditInfo = null;

            mainVmJavaLangObjectNull = (mainVM) != (null);
            if (mainVmJavaLangObjectNull) {

                mainVmEditInfo = mainVM.getEditInfo();

                mainVmEditInfoJavaLangObjectNull = (mainVmEditInfo) != (null);
                if (mainVmEditInfoJavaLangObjectNull) {



                    // setValue reaches onFieldChange for local field 0, which sets bit 0x1 and
                    // schedules a rebind that pushes the same text back into etInput;
                    // TextViewBindingAdapter.setText leaves text that already matches unchanged,
                    // which ends that round trip.
                    mainVmEditInfo.setValue(mainVmEditInfoGetValue);
                }
            }
        }
    };

    public ActMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills llTop, and the id-only slots 7 to 9 fill the other base fields; the 1 is
        // the local field count, reserving id 0 for the observed editInfo LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dordeza.barrage.ui.view.MarqueeTextView) bindings[8]
            );
        this.llTop.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.etInput = (android.widget.EditText) bindings[2];
        this.etInput.setTag(null);
        this.ivSend = (android.widget.ImageView) bindings[3];
        this.ivSend.setTag(null);
        this.tabBarrage = (com.dordeza.barrage.ui.view.MainTabView) bindings[4];
        this.tabBarrage.setTag(null);
        this.tabTemplate = (com.dordeza.barrage.ui.view.MainTabView) bindings[5];
        this.tabTemplate.setTag(null);
        this.tabMine = (com.dordeza.barrage.ui.view.MainTabView) bindings[6];
        this.tabMine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Runs after the field initializer has set every bit and replaces that value with just the
        // constants bit 0x4. The first executeBindings still reads the VM, because the mask 0x7
        // includes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced. Still, 0x4 alone reruns
                // every block in executeBindings, since each block's mask contains it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 15 is the id of the mainVM variable
        if (15 == variableId) {
            setMainVM((MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainVM(@Nullable MainVM MainVM) {
        this.mMainVM = MainVM;
        synchronized(this) {
            // Example: right after construction the flags are 0x4; setting a VM makes them 0x6, so
            // the next pass both reapplies the constants and reads the new VM's editInfo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists: the editInfo LiveData registered in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainVMEditInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMainVMEditInfo(MutableLiveData<String> MainVMEditInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabBarrageSrc = 0;
        int tabMineSrc = 0;
        java.lang.String mainVmEditInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainVmEditInfo = null;
        int tabTemplateSrc = 0;
        com.dordeza.barrage.ui.vm.MainVM mainVM = mMainVM;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no VM, mainVmEditInfo stays null, which clears the LiveData registration
                // and leaves the text value null.
                if (mainVM != null) {
                    // read mainVM.editInfo
                    mainVmEditInfo = mainVM.getEditInfo();
                }
                // Points local field 0 at the current editInfo, so its later changes come back
                // through onFieldChange. This runs whenever any of the three bits is set.
                updateLiveDataRegistration(0, mainVmEditInfo);


                if (mainVmEditInfo != null) {
                    // read mainVM.editInfo.getValue()
                    mainVmEditInfoGetValue = mainVmEditInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only when 0x4 is set, that is after invalidateAll. It applies styling, the
                // two-way watcher, tab labels and icons, and click callbacks for ivSend,
                // tabTemplate and tabMine; tabBarrage gets no click callback here.
                com.tordatix.databinding.view.ViewBindingAdapter.radius(this.llTop, 10f);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.ivSend, mCallback1, null);
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setColor(this.tabBarrage, "#D5AC6A");
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setName(this.tabBarrage, "弹幕");
                tabBarrageSrc = com.dordeza.barrage.R.drawable.dw_main_toast;
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setSrc(this.tabBarrage, tabBarrageSrc);
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setName(this.tabTemplate, "模板");
                tabTemplateSrc = com.dordeza.barrage.R.drawable.dw_main_sample;
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setSrc(this.tabTemplate, tabTemplateSrc);
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.tabTemplate, mCallback2, null);
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setName(this.tabMine, "我的");
                tabMineSrc = com.dordeza.barrage.R.drawable.dw_main_me;
                com.dordeza.barrage.ui.view.MainTabViewAdapter.setSrc(this.tabMine, tabMineSrc);
                com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.tabMine, mCallback3, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs for any dirty bit, so a VM change, an editInfo change or a full
                // invalidation each push the current value, which is null when there is no VM or
                // no editInfo.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, mainVmEditInfoGetValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // With a null VM, every case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainVM
                com.dordeza.barrage.ui.vm.MainVM mainVM = mMainVM;
                // mainVM != null
                boolean mainVmJavaLangObjectNull = false;



                mainVmJavaLangObjectNull = (mainVM) != (null);
                if (mainVmJavaLangObjectNull) {


                    mainVM.clickSend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainVM
                com.dordeza.barrage.ui.vm.MainVM mainVM = mMainVM;
                // mainVM != null
                boolean mainVmJavaLangObjectNull = false;



                mainVmJavaLangObjectNull = (mainVM) != (null);
                if (mainVmJavaLangObjectNull) {


                    mainVM.clickSample();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainVM
                com.dordeza.barrage.ui.vm.MainVM mainVM = mMainVM;
                // mainVM != null
                boolean mainVmJavaLangObjectNull = false;



                mainVmJavaLangObjectNull = (mainVM) != (null);
                if (mainVmJavaLangObjectNull) {


                    mainVM.clickMe();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainVM.editInfo
        flag 1 (0x2L): mainVM
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
