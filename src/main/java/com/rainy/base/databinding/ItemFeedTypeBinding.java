/*
 * Binds one FeedDto to a row whose root is itself the TextView. setItem and invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * then writes the item's desc, or null when there is no item. No fields are observed, so an edit
 * inside a FeedDto appears only after setItem is called again.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.base.view.dto.FeedDto;

import binding.BindingIds;

/**
 * Binds one row of the feedback type list: the root text shows the item's desc.
 */
public class ItemFeedTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView descText;
    @Bindable
    public FeedDto item;

    // dirty flags: 0x1 item, 0x2 static values
    public long mDirtyFlags = -1L;

    public ItemFeedTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a slot to report.
        super(bindingComponent, root, 0);
        // The root is cast, so the layout's root view must be a TextView.
        this.descText = (TextView) root;
        this.descText.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs and writes null text even before an item arrives.
        invalidateAll();
    }

    @Nullable
    public FeedDto getItem() {
        return item;
    }

    public void setItem(@Nullable FeedDto Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 falls within the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BindingIds.item is accepted; other ids return false.
        if (BindingIds.item == variableId) {
            setItem((FeedDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setItem during the pass
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedDto item = this.item;
        String itemDesc = null;

        // For example, after setItem alone the flags are 0x1 and 0x1 & 0x3 is nonzero, so the text
        // is rewritten; with no bits set the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDesc = item.getDesc();
            }
            // A null item and a null desc both give a null text.
            TextViewBindingAdapter.setText(this.descText, itemDesc);
        }
    }
}
