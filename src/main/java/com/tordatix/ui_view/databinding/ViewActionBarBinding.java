/*
 * Binds a title string, a title colour and an icon resource to a three-view action bar. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose mask
 * shares a bit with them. setVariable and onFieldChange always return false, so values arrive only
 * through the typed setters.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_action_bar: the back icon and the title in its colour.
 */
public class ViewActionBarBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout includes no other layout and has no view found by id
     * alone, so mapBindings reaches all three views through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout actionBar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView mboundView2;

    @Bindable
    public String mTitle;
    @Bindable
    public int mTitleColor;
    @Bindable
    public int mIconResId;

    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x8, the
     * full-invalidate bit.
     */
    public long mDirtyFlags = -1L;
    public ViewActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the views array that mapBindings fills; indices 0 to 2 are the root
        // frame, the back icon and the title text, as the other constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (FrameLayout) bindings[0];
        // Each tagged view has its tag cleared once it is found, and setRootTag then ties the root
        // to this binding.
        this.actionBar.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Only the full-invalidate bit is set here; no per-value bit is needed, since that bit is
        // in every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id, so a generic setVariable call changes nothing; use setTitle,
        // setTitleColor and setIconResId instead.
        return false;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * The field is written outside the lock and only the dirty bit is guarded; the bit alone
     * decides what the next pass updates.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public int getTitleColor() {
        return mTitleColor;
    }
    /**
     * Example: setTitleColor alone sets 0x2. In executeBindings, 0x2&0x9 and 0x2&0xc are 0 while
     * 0x2&0xa is 2, so only setTextColor runs.
     */
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIconResId() {
        return mIconResId;
    }
    public void setIconResId(int IconResId) {
        this.mIconResId = IconResId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside the setters ever marks a value
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps any bit that a setter sets during
        // the pass for the next pass, instead of wiping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 3 (a full invalidate) is in every mask, so the first pass sets every view.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // An unset mTitleColor is 0, which is fully transparent as an ARGB colour, and the
            // first full pass applies it unless setTitleColor is called before that pass runs.
            this.mboundView2.setTextColor(mTitleColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.back, mIconResId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): titleColor
        flag 2 (0x4L): iconResId
        flag 3 (0x8L): null
    flag mapping end*/
}
