/*
 * Keeps the feedback type list in step with a FeedTypeVM, with mDirtyFlags as the shared state,
 * guarded by synchronizing on the binding. setViewModel and invalidateAll set bits and request a
 * rebind, and onFieldChange sets a bit when the observed LiveData changes. executeBindings takes
 * and clears the flags, then reads the model's list data and callbacks. It re-registers the
 * LiveData in slot 0 and passes everything to RecyclerViewBindAdapter.setItemDiffHandler.
 */
package com.rainy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.view.dto.FeedDto;
import com.tordatix.base.view.vm.FeedTypeVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import binding.BindingIds;

/**
 * Binds the feedback type dialog: its list shows the view model's types through the item binder.
 */
public class DialogFeedTypeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView typeList;
    @Bindable
    public FeedTypeVM viewModel;

    // dirty flags: 0x1 viewModel.data, 0x2 view model, 0x4 static values
    public long mDirtyFlags = -1L;

    public DialogFeedTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs length 2 because the list sits at slot 1; no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    public DialogFeedTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0: viewModel.data.
        super(bindingComponent, root, 1);
        this.typeList = (RecyclerView) bindings[1];
        // Clears the list's tag once it has been mapped.
        this.typeList.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the adapter is set up even if no model is ever set, with null
        // and 0 for every value.
        invalidateAll();
    }

    @Nullable
    public FeedTypeVM getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable FeedTypeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough: any bit within 0x7 makes executeBindings redo the whole
            // list setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests all three bits together
                // and any one of them triggers the same work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by onFieldChange, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for example BindingIds.item returns false and leaves
        // the model unchanged.
        if (BindingIds.viewModel == variableId) {
            setViewModel((FeedTypeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list; a whole-value change marks it dirty.
        if (localFieldId == 0 && fieldId == BindingIds.all) {
            // Returning true lets the base class schedule the rebind; any other slot or field id
            // is ignored.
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
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a flag set during the pass
            // below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedTypeVM viewModel = this.viewModel;
        ItemBinder viewModelItemBinder = null;
        MutableLiveData<List<FeedDto>> data = null;
        Function2 viewModelDiffItemHolder = null;
        Function2 viewModelDiffContentHolder = null;
        Function2 viewModelItemClick = null;
        Function2 viewModelItemLongClick = null;
        int viewModelIntervalTime = 0;
        Function4 viewModelItemBindViewHolder = null;

        // With a null model every value stays null or 0 and is still handed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemBinder = viewModel.itemBinder();
                data = viewModel.getData();
                viewModelDiffItemHolder = viewModel.getDiffItemHolder();
                viewModelDiffContentHolder = viewModel.getDiffContentHolder();
                viewModelItemClick = viewModel.getItemClick();
                viewModelItemLongClick = viewModel.getItemLongClick();
                viewModelIntervalTime = viewModel.getIntervalTime();
                viewModelItemBindViewHolder = viewModel.getItemBindViewHolder();
            }
            // Moves the observation in slot 0 to the current data, or drops it when data is null.
            updateLiveDataRegistration(0, data);
            // The last two arguments are always null here.
            RecyclerViewBindAdapter.setItemDiffHandler(this.typeList, data, viewModelItemBinder, viewModelDiffItemHolder, viewModelDiffContentHolder, viewModelItemClick, viewModelItemLongClick, viewModelIntervalTime, viewModelItemBindViewHolder, null, null);
        }
    }
}
