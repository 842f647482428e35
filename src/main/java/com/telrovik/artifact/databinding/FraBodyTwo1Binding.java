/*
 * Declares the three views and the one bindable variable of the fra_body_two1 layout for the data
 * binding library, and leaves setOnClickListener to a subclass. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the fra_body_two1 layout id, and the
 * library builds the concrete binding from that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;

public abstract class FraBodyTwo1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFra1;

  @NonNull
  public final ImageView ivBodyFra1;

  @NonNull
  public final RecyclerView rvBodyTwo1;

  /**
   * Written by the subclass setter and read by getOnClickListener; it stays null until a listener
   * is set.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields it tracks.
   */
  protected FraBodyTwo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFra1, ImageView ivBodyFra1, RecyclerView rvBodyTwo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFra1 = clFra1;
    this.ivBodyFra1 = ivBodyFra1;
    this.rvBodyTwo1 = rvBodyTwo1;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraBodyTwo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation follows root and attachToRoot as LayoutInflater would, and the binding is returned
    // in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraBodyTwo1Binding>inflateInternal(inflater, R.layout.fra_body_two1, root, attachToRoot, component);
  }

  @NonNull
  public static FraBodyTwo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraBodyTwo1Binding>inflateInternal(inflater, R.layout.fra_body_two1, null, false, component);
  }

  public static FraBodyTwo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraBodyTwo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is then
    // cast to this type.
    return (FraBodyTwo1Binding)bind(component, view, R.layout.fra_body_two1);
  }
}
