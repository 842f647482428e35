/*
 * Gives typed access to a page's title bar, a StatusBarView, two top views and a FrameLayout
 * container, and carries a click listener for the layout's expressions. The listener lives in the
 * @Bindable field: a concrete subclass implements the setter, and the getter returns the stored
 * value. Instances come from inflating the layout or wrapping an existing view. Overloads lacking
 * a component forward DataBindingUtil's default to the deprecated variants, which name
 * R.layout.fra_main_three.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;

/**
 * Base binding for R.layout.fra_main_three: the title bar and the banner container, plus one
 * bindable click listener.
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * This field is typed as a TextView, so callers treat it through TextView calls.
   */
  @NonNull
  public final TextView ivTop1;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final com.viterbi.common.widget.view.StatusBarView statusBarView3;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive in alphabetical order of field name, already looked up and cast by the
   * subclass.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout, FrameLayout container,
      TextView ivTop1, ImageView ivTop3, com.viterbi.common.widget.view.StatusBarView statusBarView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.ivTop1 = ivTop1;
    this.ivTop3 = ivTop3;
    this.statusBarView3 = statusBarView3;
  }

  /**
   * Implemented by the concrete binding; callers use it rather than writing the field, so that
   * whatever rebinding the subclass does takes place.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root lends layout parameters; attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach getRoot() to a parent.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  /**
   * Wraps a view inflated from fra_main_three; the library's result is cast to this type.
   */
  public static FraMainThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
