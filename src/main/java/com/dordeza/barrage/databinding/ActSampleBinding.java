/*
 * Declares the typed binding for the act_sample layout: the @Bindable SampleVM variable plus
 * static factories that inflate act_sample or attach to a view already inflated from it. All
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_sample. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). setSampleVM is abstract here, so a concrete subclass must
 * supply it and any rebinding it triggers.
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
import com.dordeza.barrage.ui.vm.SampleVM;

public abstract class ActSampleBinding extends ViewDataBinding {
    /**
     * getSampleVM returns this field as is; writing it directly instead of through setSampleVM
     * bypasses whatever that setter does.
     */
    @Bindable
    public SampleVM mSampleVM;
    public ActSampleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSampleVM(@Nullable SampleVM sampleVM);
    @Nullable
    public SampleVM getSampleVM() {
        return mSampleVM;
    }
    @NonNull
    public static ActSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActSampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActSampleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached hierarchy whose root the
        // caller must place; the cast expects the binding created for act_sample to be an
        // ActSampleBinding.
        return (ActSampleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_sample, null, false,
            bindingComponent);
    }
    @NonNull
    public static ActSampleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent during inflation; a parent
        // given with false only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActSampleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (ActSampleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_sample, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    public static ActSampleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Attaches to an existing view rather than inflating, so the view must come from
        // act_sample for the returned binding to match it.
        return (ActSampleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_sample);
    }
}
