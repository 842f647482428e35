/*
 * Declares the three views and the bindable click listener of the fra_body_two2 layout, and leaves
 * the setter abstract for a subclass to implement. Each inflate and bind overload passes the
 * fra_body_two2 layout id to ViewDataBinding, which creates the matching binding. Calls that give
 * no component use DataBindingUtil.getDefaultComponent().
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

public abstract class FraBodyTwo2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFra2;

  @NonNull
  public final ImageView ivBodyFra2;

  @NonNull
  public final RecyclerView rvBodyTwo2;

  /**
   * Set through the subclass's setOnClickListener and returned as-is by getOnClickListener; null
   * until set.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the view arguments are stored as the
   * public fields.
   */
  protected FraBodyTwo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFra2, ImageView ivBodyFra2, RecyclerView rvBodyTwo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFra2 = clFra2;
    this.ivBodyFra2 = ivBodyFra2;
    this.rvBodyTwo2 = rvBodyTwo2;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraBodyTwo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal together with the fra_body_two2 id, and the inflated
    // binding comes back whether or not it was attached to root.
    return ViewDataBinding.<FraBodyTwo2Binding>inflateInternal(inflater, R.layout.fra_body_two2, root, attachToRoot, component);
  }

  @NonNull
  public static FraBodyTwo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraBodyTwo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, so the layout gets no layout params from a
    // parent.
    return ViewDataBinding.<FraBodyTwo2Binding>inflateInternal(inflater, R.layout.fra_body_two2, null, false, component);
  }

  public static FraBodyTwo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraBodyTwo2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fra_body_two2 id so the library can build the binding for view; the result is
    // cast to this type.
    return (FraBodyTwo2Binding)bind(component, view, R.layout.fra_body_two2);
  }
}
