/*
 * Gives the notice dialog typed access to its three text views; the id table fixes each view's
 * slot, and the constructor casts the slots into fields. No hook does any work.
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
 * Binding of the notice shown after declining the privacy terms: text t, agree s, the other button
 * u; the views are found by id and nothing is bound.
 */
public class DialogNotifyBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t, 1);
        sViewsWithIds.put(R.id.s, 2);
        // Slots 1 to 3 in the order t, s, u; each slot is cast to TextView, so a view of another
        // type at one of these ids fails with ClassCastException.
        sViewsWithIds.put(R.id.u, 3);
    }
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView u;

    public DialogNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DialogNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so the change and rebind hooks below have nothing to track and
        // report no pending work.
        super(bindingComponent, root, 0);
        this.t = (TextView) bindings[1];
        this.s = (TextView) bindings[2];
        this.u = (TextView) bindings[3];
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
        // Rejects every variable id by returning false.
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
