/*
 * Binds seven values to the five tagged views of a setting row with a switch: a title, an icon,
 * the title colour, the checked state, the divider colour and two visibility flags. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits and updates each view whose mask shares a bit.
 * setVariable and onFieldChange always return false, so values arrive only through the typed
 * setters.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.databinding.view.ViewBindingAdapter;

/**
 * Binding for view_setting_switch: icon, title, switch and divider, each with its colour, state or
 * visibility.
 */
public class ViewSettingSwitchBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // switch_layout is the only view reached by its id instead of a binding tag, and it is
        // stored at index 5.
        sViewsWithIds.put(com.tordatix.ui_view.R.id.switch_layout, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final View mboundView4;
    @NonNull
    public final LinearLayout switchLayout;

    @Bindable
    public String mTitle;
    @Bindable
    public int mIconResId;
    @Bindable
    public int mTitleColor;
    @Bindable
    public boolean mChecked;
    @Bindable
    public boolean mGoneImage;
    @Bindable
    public boolean mGoneLine;
    @Bindable
    public int mLineColor;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x80.
     */
    public long mDirtyFlags = -1L;
    public ViewSettingSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: indices 0 to 4 are the tagged views, and 5 is switchLayout, placed
        // there by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewSettingSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchView = (Switch) bindings[3];
        this.switchView.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        // switchLayout came from its id, so unlike the five tagged views before it, its tag is
        // left alone.
        this.switchLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        // Sets only bit 7, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id; values enter only through the typed setters.
        return false;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public int getIconResId() {
        return mIconResId;
    }
    public void setIconResId(int IconResId) {
        this.mIconResId = IconResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getTitleColor() {
        return mTitleColor;
    }
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public boolean getChecked() {
        return mChecked;
    }
    /**
     * mChecked changes only through this setter; nothing in this class listens to the switch, so a
     * tap on it does not write back to mChecked.
     */
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public boolean getGoneImage() {
        return mGoneImage;
    }
    public void setGoneImage(boolean GoneImage) {
        this.mGoneImage = GoneImage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public boolean getGoneLine() {
        return mGoneLine;
    }
    public void setGoneLine(boolean GoneLine) {
        this.mGoneLine = GoneLine;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public int getLineColor() {
        return mLineColor;
    }
    public void setLineColor(int LineColor) {
        this.mLineColor = LineColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps any bit that a setter sets during
        // the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 7 (a full invalidate) is in every mask, so the first pass sets every view.
        if ((dirtyFlags & 0x92L) != 0) {

            // This block runs on mask 0x92, which is iconResId (0x2), goneImage (0x10) and the
            // full bit (0x80), so either icon value reapplies both the source and the visibility.
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView1, mIconResId);
            ViewBindingAdapter.gone(this.mboundView1, mGoneImage);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Example: setTitle alone gives 0x1. Then 0x1&0x85 is 1, while 0x1 ANDed with 0x92,
            // 0x88 or 0xe0 gives 0, so only the title text and its colour (mask bits 0x1 and 0x4)
            // are reapplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
            this.mboundView2.setTextColor(mTitleColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Only the checked bit (0x8) and the full bit drive the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, mChecked);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Mask 0xe0 is goneLine (0x20), lineColor (0x40) and the full bit, so the divider's
            // colour and visibility are always set together.
            this.mboundView4.setBackgroundColor(mLineColor);
            ViewBindingAdapter.gone(this.mboundView4, mGoneLine);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): iconResId
        flag 2 (0x4L): titleColor
        flag 3 (0x8L): checked
        flag 4 (0x10L): goneImage
        flag 5 (0x20L): goneLine
        flag 6 (0x40L): lineColor
        flag 7 (0x80L): null
    flag mapping end*/
}
