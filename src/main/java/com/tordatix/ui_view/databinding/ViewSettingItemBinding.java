/*
 * Binds nine values to the six tagged views of a setting row: a title, a detail, an icon, three
 * colours and three visibility flags. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the lock and requests a rebind. executeBindings takes and clears the bits and reapplies
 * each view whose mask shares a bit, so changing either of a view's two values sets both again.
 * setVariable and onFieldChange always return false, so only the typed setters feed it.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.databinding.view.ViewBindingAdapter;

/**
 * Binding for view_setting_item: icon, title, detail, right arrow and divider, each with its
 * colour or visibility.
 */
public class ViewSettingItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_layout is the one view reached by its id rather than a binding tag, and it is
        // stored at index 6 of the views array.
        sViewsWithIds.put(com.tordatix.ui_view.R.id.item_layout, 6);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final View mboundView5;
    @NonNull
    public final LinearLayout itemLayout;

    @Bindable
    public String mTitle;
    @Bindable
    public String mDetail;
    @Bindable
    public int mIconResId;
    @Bindable
    public int mTitleColor;
    @Bindable
    public int mDescColor;
    @Bindable
    public int mLineColor;
    @Bindable
    public boolean mGoneImage;
    @Bindable
    public boolean mGoneRight;
    @Bindable
    public boolean mGoneLine;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x200.
     */
    public long mDirtyFlags = -1L;
    public ViewSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: indices 0 to 5 are the tagged views, and 6 is itemLayout, placed
        // there through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        // itemLayout was found by its id, not by a binding tag, so unlike the six views before it,
        // its tag is not cleared.
        this.itemLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        // Sets only bit 9, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Every id is refused; values enter only through the typed setters below.
        return false;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Each setter writes its field without the lock and guards only its bit; that bit alone picks
     * which views the next pass updates.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getDetail() {
        return mDetail;
    }
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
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
    public int getTitleColor() {
        return mTitleColor;
    }
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public int getDescColor() {
        return mDescColor;
    }
    public void setDescColor(int DescColor) {
        this.mDescColor = DescColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public int getLineColor() {
        return mLineColor;
    }
    public void setLineColor(int LineColor) {
        this.mLineColor = LineColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public boolean getGoneImage() {
        return mGoneImage;
    }
    /**
     * mGoneImage is handed to ViewBindingAdapter.gone for the icon on the next pass, and that pass
     * also reapplies the icon source.
     */
    public void setGoneImage(boolean GoneImage) {
        this.mGoneImage = GoneImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }
    public boolean getGoneRight() {
        return mGoneRight;
    }
    public void setGoneRight(boolean GoneRight) {
        this.mGoneRight = GoneRight;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }
    public boolean getGoneLine() {
        return mGoneLine;
    }
    public void setGoneLine(boolean GoneLine) {
        this.mGoneLine = GoneLine;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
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
        // Reading and zeroing mDirtyFlags in one locked step means a bit set by a setter during
        // the pass survives for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 9 (a full invalidate) is in every mask, so the first pass sets every view.
        if ((dirtyFlags & 0x244L) != 0) {

            // This block runs on mask 0x244, which is iconResId (0x4), goneImage (0x40) and the
            // full bit (0x200), so either icon value reapplies both setSrc and gone on
            // mboundView1.
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView1, mIconResId);
            ViewBindingAdapter.gone(this.mboundView1, mGoneImage);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Example: setTitleColor alone sets 0x8. Then 0x8&0x209 is 8, so the title text and
            // colour are both reapplied, while 0x8 ANDed with 0x244, 0x212, 0x280 or 0x320 gives
            // 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
            // An unset mTitleColor or mDescColor is 0, which is fully transparent as an ARGB
            // colour, and the first full pass applies it.
            this.mboundView2.setTextColor(mTitleColor);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // Mask 0x212 is detail (0x2) and descColor (0x10) plus the full bit, so the detail
            // text and its colour always move together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDetail);
            this.mboundView3.setTextColor(mDescColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Mask 0x280 holds only goneRight beside the full bit, because the right arrow has no
            // other bound value.
            ViewBindingAdapter.gone(this.mboundView4, mGoneRight);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Mask 0x320 is lineColor (0x20), goneLine (0x100) and the full bit, so the divider's
            // colour and visibility are always set together.
            this.mboundView5.setBackgroundColor(mLineColor);
            ViewBindingAdapter.gone(this.mboundView5, mGoneLine);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): detail
        flag 2 (0x4L): iconResId
        flag 3 (0x8L): titleColor
        flag 4 (0x10L): descColor
        flag 5 (0x20L): lineColor
        flag 6 (0x40L): goneImage
        flag 7 (0x80L): goneRight
        flag 8 (0x100L): goneLine
        flag 9 (0x200L): null
    flag mapping end*/
}
