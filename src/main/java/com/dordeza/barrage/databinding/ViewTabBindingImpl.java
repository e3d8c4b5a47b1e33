/*
 * Shows an icon and a label for a view_tab tab. setIconRes sets dirty bit 0x1, setText sets bit
 * 0x2, and invalidateAll sets bit 0x4; each then requests a rebind. executeBindings takes and
 * clears the bits under the lock. It updates the image when 0x1 or 0x4 is set and the text when
 * 0x2 or 0x4 is set. No observable fields are tracked, so only the setters and invalidateAll cause
 * updates.
 */
package com.dordeza.barrage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewTabBindingImpl extends ViewTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public long mDirtyFlags = -1L;
    public ViewTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds three views (root, image and text view), which are read by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies in both masks, so the first pass sets both the icon and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 12 and 8 must match the notifyPropertyChanged calls in the two setters; 8 is text, as
        // in item_sample; anything else returns false.
        if (12 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (8 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a text change leaves the image untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            // Example: setIconRes alone leaves 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so
            // only the image is reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets setters called during the pass mark new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconRes = mIconRes;
        java.lang.String text = mText;
        int iconResUnboxed = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // read ViewDataBinding.safeUnbox(iconRes)
                iconResUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView1, iconResUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): iconRes
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
