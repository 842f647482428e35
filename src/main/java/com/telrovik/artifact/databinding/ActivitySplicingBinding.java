/*
 * Exposes the views of the activity_splicing layout as final fields, including a status bar view,
 * a LinearLayout container and three TextViews. It also carries one bindable click listener, which
 * a concrete subclass applies to its views. Callers get an instance through the static inflate and
 * bind methods, which defer to ViewDataBinding with this layout's resource, and then hand over the
 * listener with setOnClickListener.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivitySplicingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  /**
   * Written by the subclass's setOnClickListener and read back by getOnClickListener; it stays
   * null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the views in the given order, so the subclass must pass them by position. Swapping two
   * arguments of the same type, such as tvBt and tvSaveName, would compile but bind the wrong
   * views.
   */
  protected ActivitySplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout, ImageView ivBack,
      LinearLayout llView, StatusBarView statusBarView2, TextView tvBt, TextView tvSaveName,
      TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.llView = llView;
    this.statusBarView2 = statusBarView2;
    this.tvBt = tvBt;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
  }

  /**
   * The implementation decides which of the views above receive the listener and when they receive
   * it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true the root is added to root; false
   * only borrows root's layout parameters.
   */
  @NonNull
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplicingBinding>inflateInternal(inflater, R.layout.activity_splicing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplicingBinding>inflateInternal(inflater, R.layout.activity_splicing, null, false, component);
  }

  /**
   * Wraps an existing activity_splicing root rather than inflating a new one, and casts the result
   * to this type.
   */
  public static ActivitySplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplicingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplicingBinding)bind(component, view, R.layout.activity_splicing);
  }
}
