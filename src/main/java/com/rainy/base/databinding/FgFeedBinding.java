/*
 * Declares the views and the bindable FeedVM for the fg_feed layout, and leaves setViewModel to
 * the subclass. Every inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fg_feed; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.vm.FeedVM;

/**
 * Holds only the views that have ids and the view model; a subclass supplies the binding logic.
 */
public abstract class FgFeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView lengthCounter;
    @NonNull
    public final TextView infoLabel;
    @NonNull
    public final TextView phoneLabel;
    @Bindable
    public FeedVM viewModel;

    public FgFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout infoLayout
        , TextView lengthCounter
        , TextView infoLabel
        , TextView phoneLabel
        ) {
        // The local field count says how many observable slots the base binding allocates for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.lengthCounter = lengthCounter;
        this.infoLabel = infoLabel;
        this.phoneLabel = phoneLabel;
    }

    /**
     * A subclass must store the value, mark its view model bit dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable FeedVM viewModel);

    @Nullable
    public FeedVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FgFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated 使用 {@link #inflate(LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FgFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, then casts, which holds only because
        // fg_feed is inflated.
        return (FgFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_feed, null, false, component);
    }

    @NonNull
    public static FgFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated 使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FgFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is honoured only together with a non-null root, as in normal layout
        // inflation.
        return (FgFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_feed, root, attachToRoot, component);
    }

    public static FgFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated 使用 {@link #bind(View)}
    */
    @Deprecated
    public static FgFeedBinding bind(@NonNull View view, @Nullable Object component) {
            // The view must be the root of an fg_feed layout; otherwise the cast or the bind
            // fails.
            return (FgFeedBinding) ViewDataBinding.bind(component, view, R.layout.fg_feed);
    }
}
