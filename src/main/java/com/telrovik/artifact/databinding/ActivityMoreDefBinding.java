/*
 * Exposes the views of the activity_more_def layout as final fields and carries one bindable click
 * listener. A concrete subclass decides how that listener reaches the views. The static inflate
 * and bind methods are the entry points. Each one resolves through ViewDataBinding with this
 * layout's resource and returns the result typed as this class, and the caller then hands over the
 * listener with setOnClickListener.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityMoreDefBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMoreDef;

  @NonNull
  public final StatusBarView statusBarView4;

  @NonNull
  public final TextView textView2;

  /**
   * Written by the subclass's setOnClickListener and read back by getOnClickListener; it stays
   * null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views that were already located in the inflated tree and only stores them;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityMoreDefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout6, ImageView ivBack, RecyclerView rvMoreDef,
      StatusBarView statusBarView4, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.ivBack = ivBack;
    this.rvMoreDef = rvMoreDef;
    this.statusBarView4 = statusBarView4;
    this.textView2 = textView2;
  }

  /**
   * The implementation stores the listener and schedules a rebind, so the views pick it up on the
   * next binding pass rather than during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the layout's root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMoreDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreDefBinding>inflateInternal(inflater, R.layout.activity_more_def, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root stays detached until the caller adds it to a
   * container or sets it as content.
   */
  @NonNull
  public static ActivityMoreDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreDefBinding>inflateInternal(inflater, R.layout.activity_more_def, null, false, component);
  }

  /**
   * Wraps an already inflated activity_more_def root instead of inflating a new tree.
   */
  public static ActivityMoreDefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreDefBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreDefBinding)bind(component, view, R.layout.activity_more_def);
  }
}
