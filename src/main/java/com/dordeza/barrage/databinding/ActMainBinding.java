/*
 * Declares the typed binding for the act_main layout: public handles to four of its views, the
 * @Bindable MainVM variable, and static factories that either inflate act_main or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.act_main. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Storing the VM and pushing values into the views is left
 * to setMainVM, which ActMainBindingImpl implements.
 */
package com.dordeza.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordeza.barrage.R;
import com.dordeza.barrage.ui.view.MarqueeTextView;
import com.dordeza.barrage.ui.vm.MainVM;

public abstract class ActMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final MarqueeTextView marqueeView;
    /**
     * getMainVM returns this field as is; assigning it directly skips the dirty bit and rebind
     * that ActMainBindingImpl.setMainVM performs.
     */
    @Bindable
    public MainVM mMainVM;
    public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LinearLayout llTop, LinearLayout llTab,
        MarqueeTextView marqueeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.llTop = llTop;
        this.llTab = llTab;
        this.marqueeView = marqueeView;
    }
    public abstract void setMainVM(@Nullable MainVM mainVM);
    @Nullable
    public MainVM getMainVM() {
        return mMainVM;
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActMainBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from act_main, using the default component, instead
        // of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_main, null, false,
            bindingComponent);
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (ActMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_main, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    public static ActMainBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_main);
    }
}
