/*
 * Declares the typed binding for the act_me layout, holding only the @Bindable MeVM variable and
 * static factories; it exposes no view fields of its own. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_me. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setMeVM is abstract and
 * implemented by ActMeBindingImpl, where a VM change is turned into a rebind.
 */
package com.dordeza.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordeza.barrage.R;
import com.dordeza.barrage.ui.vm.MeVM;

public abstract class ActMeBinding extends ViewDataBinding {
    /**
     * getMeVM returns this field as is; writing it directly skips the bit 0x1 and rebind that
     * ActMeBindingImpl.setMeVM adds.
     */
    @Bindable
    public MeVM mMeVM;
    public ActMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMeVM(@Nullable MeVM meVM);
    @Nullable
    public MeVM getMeVM() {
        return mMeVM;
    }
    @NonNull
    public static ActMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_me, null, false,
            bindingComponent);
    }
    @NonNull
    public static ActMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent during inflation; a parent
        // given with false only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (ActMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_me, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    public static ActMeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActMeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_me);
    }
}
