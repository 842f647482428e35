/*
 * Declares the views and the one bindable variable of the fra_body_two3 layout for the data
 * binding library, with setOnClickListener left abstract. The inflate and bind overloads all end
 * in ViewDataBinding with the fra_body_two3 layout id, so the library returns the matching
 * binding. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FraBodyTwo3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFra3;

  @NonNull
  public final ImageView ivBodyFra3;

  @NonNull
  public final RecyclerView rvBodyTwo3;

  /**
   * Holds the listener that the subclass setter stores; getOnClickListener returns it unchanged,
   * null until one is set.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * The first three arguments go straight to ViewDataBinding; the three views become the public
   * fields.
   */
  protected FraBodyTwo3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFra3, ImageView ivBodyFra3, RecyclerView rvBodyTwo3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFra3 = clFra3;
    this.ivBodyFra3 = ivBodyFra3;
    this.rvBodyTwo3 = rvBodyTwo3;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraBodyTwo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fra_body_two3 against root as LayoutInflater would, and returns the binding whether
    // or not the layout was attached.
    return ViewDataBinding.<FraBodyTwo3Binding>inflateInternal(inflater, R.layout.fra_body_two3, root, attachToRoot, component);
  }

  @NonNull
  public static FraBodyTwo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attaching, so the layout root gets no layout params from a parent.
    return ViewDataBinding.<FraBodyTwo3Binding>inflateInternal(inflater, R.layout.fra_body_two3, null, false, component);
  }

  public static FraBodyTwo3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraBodyTwo3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for view, and the result is cast to
    // this type.
    return (FraBodyTwo3Binding)bind(component, view, R.layout.fra_body_two3);
  }
}
