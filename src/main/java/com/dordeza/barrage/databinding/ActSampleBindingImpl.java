/*
 * Keeps a sample screen's views in step with a SampleVM. The action bar gets a back handler and a
 * fixed title, the frame gets rounded corners, and the list gets the view model's LiveData plus
 * its item binder, diff, click and timing callbacks. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the views each bit affects: 0x1 is the data LiveData, 0x2 the view
 * model, 0x4 a full refresh.
 */
package com.dordeza.barrage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordeza.barrage.ui.vm.SampleVM;

public class ActSampleBindingImpl extends ActSampleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.tordatix.ui.view.ActionBar mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, so the
     * first pass still applies everything.
     */
    public long mDirtyFlags = -1L;
    public ActSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four tagged views of the layout into the array that the other
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as slot 0 for the data LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked out of the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tordatix.ui.view.ActionBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the view model's state without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x4 falls inside every mask
                // used by executeBindings and so all views are redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is known here; any other id leaves the binding unchanged and returns false,
        // and a value of the wrong type fails the cast.
        if (15 == variableId) {
            setSampleVM((SampleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSampleVM(@Nullable SampleVM SampleVM) {
        this.mSampleVM = SampleVM;
        synchronized(this) {
            // Bit 0x2 matches the masks 0x7 and 0x6, so a new view model rebinds the list and the
            // back handler but not the title or radius, which check 0x4 only.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the data LiveData registered in executeBindings; any other slot is
                // ignored and returns false.
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> Data, int fieldId) {
        // Only fieldId 0 marks the list dirty; bit 0x1 falls only in mask 0x7, so just the list is
        // redone.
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
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.databinding.recyclerview.item.ItemBinder sampleVMItemBinder = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> data = null;
        kotlin.jvm.functions.Function2 sampleVMDiffContentHolder = null;
        kotlin.jvm.functions.Function2 sampleVMItemClick = null;
        int sampleVMIntervalTime = 0;
        kotlin.jvm.functions.Function2 sampleVMDiffItemHolder = null;
        kotlin.jvm.functions.Function4 sampleVMItemBindViewHolder = null;
        kotlin.jvm.functions.Function2 sampleVMItemLongClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> sampleVMBack = null;
        com.dordeza.barrage.ui.vm.SampleVM sampleVM = mSampleVM;
        java.util.List<java.lang.String> dataGetValue = null;

        // Example: after a data change alone, dirtyFlags is 0x1. 0x1 & 0x7 is nonzero, so the view
        // model values are reread, while 0x1 & 0x6 and 0x1 & 0x4 are zero and the action bar and
        // frame are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, every value stays null or 0, and those defaults are still
                // passed to the adapters below.
                if (sampleVM != null) {
                    // read sampleVM.itemBinder
                    sampleVMItemBinder = sampleVM.itemBinder();
                    // read sampleVM.data
                    data = sampleVM.getData();
                    // read sampleVM.diffContentHolder
                    sampleVMDiffContentHolder = sampleVM.getDiffContentHolder();
                    // read sampleVM.itemClick
                    sampleVMItemClick = sampleVM.getItemClick();
                    // read sampleVM.intervalTime
                    sampleVMIntervalTime = sampleVM.getIntervalTime();
                    // read sampleVM.diffItemHolder
                    sampleVMDiffItemHolder = sampleVM.getDiffItemHolder();
                    // read sampleVM.itemBindViewHolder
                    sampleVMItemBindViewHolder = sampleVM.getItemBindViewHolder();
                    // read sampleVM.itemLongClick
                    sampleVMItemLongClick = sampleVM.getItemLongClick();
                }

            // Points observed slot 0 at the current data LiveData, so its later updates arrive
            // through onFieldChange.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                // read sampleVM.data.getValue()
                dataGetValue = data.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (sampleVM != null) {
                    // read sampleVM.back
                    sampleVMBack = sampleVM.getBack();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.tordatix.ui.view.ActionBarAdapter.setBack(this.mboundView1, sampleVMBack);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title and corner radius are constants, so they are applied only on a full
            // refresh (bit 0x4).
            com.tordatix.ui.view.ActionBarAdapter.setTitle(this.mboundView1, "模板");
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.mboundView2, 10f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the LiveData itself, not its current list, along with the callbacks read
            // above; the last two arguments are always null.
            com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.mboundView3, data, sampleVMItemBinder, sampleVMDiffItemHolder, sampleVMDiffContentHolder, sampleVMItemClick, sampleVMItemLongClick, sampleVMIntervalTime, sampleVMItemBindViewHolder, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sampleVM.data
        flag 1 (0x2L): sampleVM
        flag 2 (0x4L): null
    flag mapping end*/
}
