/*
 * Holds the LogInVM for a layout with no bound expressions: setViewModel stores the model and
 * reports the property change. Every other hook returns false or does nothing.
 */
package com.rainy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.vm.LogInVM;

import binding.BindingIds;

/**
 * Binding of the login screen; the one-tap login page draws over it, so nothing in it is bound.
 */
public class FgLoginBinding extends ViewDataBinding {
    @Bindable
    public LogInVM viewModel;

    public FgLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields and no mapped views; only the root is tagged.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Nullable
    public LogInVM getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable LogInVM ViewModel) {
        this.viewModel = ViewModel;
        // No dirty flag or rebind request follows, because executeBindings has nothing to apply.
        notifyPropertyChanged(BindingIds.viewModel);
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
        // Accepts only the viewModel id; the cast throws ClassCastException if another type is
        // passed under that id.
        if (BindingIds.viewModel == variableId) {
            setViewModel((LogInVM) variable);
            return true;
        }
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
