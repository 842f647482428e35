/*
 * Exposes the views of the activity_volume_adjust layout as final fields and holds one bindable
 * click listener. Every static inflate and bind overload funnels into the library's
 * inflateInternal or bind with R.layout.activity_volume_adjust, which builds the concrete
 * subclass. That subclass fills the fields through the protected constructor and implements
 * setOnClickListener, so callers inflate or bind first and then set the listener.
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

import com.telrovik.artifact.R;
import com.viterbi.common.widget.view.StatusBarView;
import com.xw.repo.BubbleSeekBar;

/**
 * The view fields are assigned once in the constructor and never change; the listener is the only
 * mutable state.
 */
public abstract class ActivityVolumeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final BubbleSeekBar seekVolume;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStop;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityVolumeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout2, ImageView imageView2,
      ImageView ivBack, ImageView ivStartAdd, ImageView ivStartReduce, BubbleSeekBar seekVolume,
      StatusBarView statusBarView2, TextView textView27, TextView tvName02, TextView tvPlay,
      TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSize, TextView tvStop) {
    // Parameters are assigned in declaration order with no checks; the subclass must keep that
    // order, since the four ImageViews and eight TextViews could be swapped without error.
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.seekVolume = seekVolume;
    this.statusBarView2 = statusBarView2;
    this.textView27 = textView27;
    this.tvName02 = tvName02;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
    this.tvStop = tvStop;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind that assigns it to
   * every clickable view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated four-argument overload, which
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached: the returned root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, null, false, component);
  }

  public static ActivityVolumeAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for the view, cast to this type; the view is expected to be
    // the root of an activity_volume_adjust layout.
    return (ActivityVolumeAdjustBinding)bind(component, view, R.layout.activity_volume_adjust);
  }
}
