/*
 * Exposes the update dialog's close icon, notes text and update button as typed fields. The static
 * table assigns each id a slot in the array that mapBindings fills, and the second constructor
 * casts those slots into the fields.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

/**
 * Binding of the update dialog: close icon, notes and update button; the views are found by id and
 * nothing is bound.
 */
public class DialogUpdateBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cancel, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        // img_cancel fills slot 1 and must be an ImageView; tv_content and btn_update fill slots 2
        // and 3 and must be TextViews, or the casts throw ClassCastException.
        sViewsWithIds.put(R.id.btn_update, 3);
    }
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView btnUpdate;

    public DialogUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 leaves room for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DialogUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so no change callback ever reaches this binding.
        super(bindingComponent, root, 0);
        this.imgCancel = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.btnUpdate = (TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False for any id: the layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
