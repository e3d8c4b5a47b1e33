/*
 * Declares the about screen's views and view model for concrete subclasses. The constructor only
 * stores the views it is handed, in parameter order, and passes the component, root and
 * observed-field count on to ViewDataBinding. How a model given to setViewModel reaches the views
 * is left to the subclass; getViewModel only returns the field.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

/**
 * Base type for the about screen binding: the bar, the rows, the name and the view model holder.
 */
public abstract class FgAboutBinding extends ViewDataBinding {
    @NonNull
    public final ActionBar actionBar;
    @NonNull
    public final SettingItem versionItem;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SettingItem emailItem;
    @NonNull
    public final SettingItem privacyItem;
    @NonNull
    public final SettingItem agreementItem;
    @NonNull
    public final TextView nameText;
    @Bindable
    public AboutVM viewModel;

    /**
     * Arguments must come in this order: swapping two SettingItem rows would store each one in the
     * other's field without any error.
     */
    public FgAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBar actionBar
        , SettingItem versionItem
        , LinearLayout rootLayout
        , SettingItem emailItem
        , SettingItem privacyItem
        , SettingItem agreementItem
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.versionItem = versionItem;
        this.rootLayout = rootLayout;
        this.emailItem = emailItem;
        this.privacyItem = privacyItem;
        this.agreementItem = agreementItem;
        this.nameText = nameText;
    }

    /**
     * Subclasses decide how setting the model updates the views.
     */
    public abstract void setViewModel(@Nullable AboutVM viewModel);

    @Nullable
    public AboutVM getViewModel() {
        return viewModel;
    }
}
