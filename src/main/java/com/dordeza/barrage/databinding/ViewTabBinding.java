/*
 * Defines the binding for the view_tab layout: a text view reached by id, plus bound text and icon
 * resource values. Its static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given and pass R.layout.view_tab to the library. The subclass implements
 * the two setters and pushes the values into the views.
 */
package com.dordeza.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public String mText;

  @Bindable
  public Integer mIconRes;

  public ViewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public Integer getIconRes() {
    return mIconRes;
  }

  public abstract void setIconRes(@Nullable Integer iconRes);

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ViewTabBinding>inflateInternal(inflater, com.dordeza.barrage.R.layout.view_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return androidx.databinding.ViewDataBinding.<ViewTabBinding>inflateInternal(inflater, com.dordeza.barrage.R.layout.view_tab, null, false, component);
  }

  public static ViewTabBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTabBinding)bind(component, view, com.dordeza.barrage.R.layout.view_tab);
  }
}
