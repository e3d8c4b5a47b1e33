/*
 * Exposes the privacy dialog's content text and its agree and disagree buttons as typed fields.
 * sViewsWithIds tells mapBindings which slot each id goes to, and the second constructor reads
 * those slots.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

/**
 * Binding of the privacy dialog: consent text and its two buttons; the views are found by id and
 * nothing is bound.
 */
public class DialogPrivacyBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_agree, 2);
        // tv_content is slot 1, tv_agree slot 2 and tv_disagree slot 3, matching the indexes the
        // constructor reads; all three must be TextViews or the casts throw.
        sViewsWithIds.put(R.id.tv_disagree, 3);
    }
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDisagree;

    public DialogPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the highest slot in the table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DialogPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the overrides below are empty because nothing is bound.
        super(bindingComponent, root, 0);
        this.tvContent = (TextView) bindings[1];
        this.tvAgree = (TextView) bindings[2];
        this.tvDisagree = (TextView) bindings[3];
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
        // Every variable id is refused with false.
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
