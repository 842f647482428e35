/*
 * Gives typed, non-null references to ten views of layout fra_main_one and holds one listener
 * value whose setter is left to a subclass. The static inflate and bind methods all lead into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fra_main_one, and the
 * library then supplies the concrete subclass for that layout. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;

/**
 * Binding for R.layout.fra_main_one: the shortcut buttons, the drafts list and the ad container,
 * plus one bindable click listener.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView ivRecordD1;

  @NonNull
  public final TextView ivRecordD2;

  @NonNull
  public final TextView ivRecordD3;

  @NonNull
  public final TextView ivRecordD4;

  @NonNull
  public final TextView ivRecordLeft;

  @NonNull
  public final TextView ivRecordRight;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final RecyclerView rvDrafts;

  @NonNull
  public final TextView tvUpData;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Subclasses must pass the views in this exact order. Seven parameters share the TextView type,
   * so swapping two of them still compiles but puts the wrong view in a field.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, TextView ivRecordD1, TextView ivRecordD2, TextView ivRecordD3,
      TextView ivRecordD4, TextView ivRecordLeft, TextView ivRecordRight, ImageView ivTop3,
      RecyclerView rvDrafts, TextView tvUpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivRecordD1 = ivRecordD1;
    this.ivRecordD2 = ivRecordD2;
    this.ivRecordD3 = ivRecordD3;
    this.ivRecordD4 = ivRecordD4;
    this.ivRecordLeft = ivRecordLeft;
    this.ivRecordRight = ivRecordRight;
    this.ivTop3 = ivTop3;
    this.rvDrafts = rvDrafts;
    this.tvUpData = tvUpData;
  }

  /**
   * Implementations record the listener and schedule a rebind, so the views receive it when
   * pending bindings execute, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With
    // attachToRoot false, root only supplies layout parameters for the top view.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the tree unattached, and the top view's layout_ attributes have no parent
    // to resolve against.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  public static FraMainOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fra_main_one, and the cast assumes the library
    // returned this layout's binding.
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
