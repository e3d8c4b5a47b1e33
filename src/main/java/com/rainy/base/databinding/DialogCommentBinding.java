/*
 * Gives the comment dialog typed access to its two buttons; the static id table tells mapBindings
 * which slot each id fills, and the constructor casts those slots into the fields.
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
 * Binding of the comment dialog: its two buttons; the views are found by id and nothing is bound.
 */
public class DialogCommentBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btn_feedback fills slot 1 and btn_store fills slot 2; the constructor casts both to
        // TextView.
        sViewsWithIds.put(R.id.btn_feedback, 1);
        sViewsWithIds.put(R.id.btn_store, 2);
    }
    @NonNull
    public final TextView btnFeedback;
    @NonNull
    public final TextView btnStore;

    public DialogCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public DialogCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no field slot exists for onFieldChange to report.
        super(bindingComponent, root, 0);
        this.btnFeedback = (TextView) bindings[1];
        this.btnStore = (TextView) bindings[2];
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
        // Returns false for every id, which tells the caller this layout takes no variable.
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
