/*
 * Exposes typed references to nineteen views of layout fra_main_one_new, several of them custom
 * view classes, and declares no bindable variables. Its factory methods hand
 * R.layout.fra_main_one_new to ViewDataBinding's inflateInternal or bind, and the library returns
 * the concrete subclass that fills these fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zentatix.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.widget.view.StatusBarView;
import com.zentatix.voice.R;
import com.zentatix.voice.widget.view.audioEdit.ObservableScrollView;
import com.zentatix.voice.widget.view.audioEdit.ProgressView_audio;
import com.zentatix.voice.widget.view.audioEdit.WaveSurfaceView;
import com.zentatix.voice.widget.view.audioEdit.WaveformView;

/**
 * Every field is final and set once in the constructor, so a view reference stays the same for the
 * life of the binding.
 */
public abstract class FraMainOneNewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressView_audio audioProgress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final ImageView ivFile;

  /**
   * This field is typed as RelativeLayout, not ImageView, so ImageView methods are not available
   * on it.
   */
  @NonNull
  public final RelativeLayout ivRecord;

  @NonNull
  public final ImageView ivRecordControl;

  @NonNull
  public final ImageView ivRecordMark;

  @NonNull
  public final ImageView ivRecordOff;

  @NonNull
  public final ImageView ivRecordOn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView timeCoder;

  @NonNull
  public final TextView tvRecordSettingShow;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final WaveSurfaceView wavesfv;

  @NonNull
  public final WaveformView waveview;

  /**
   * Arguments must arrive in this order. Five are ImageViews, three are RelativeLayouts and three
   * are TextViews, so swapping two of the same type compiles but stores the wrong view.
   */
  protected FraMainOneNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressView_audio audioProgress, FrameLayout container, ObservableScrollView hlvScroll,
      ImageView ivFile, RelativeLayout ivRecord, ImageView ivRecordControl, ImageView ivRecordMark,
      ImageView ivRecordOff, ImageView ivRecordOn, LinearLayout llContent, RelativeLayout rlAll,
      RelativeLayout rlBottom, StatusBarView statusBarView, TextView textView,
      RecyclerView timeCoder, TextView tvRecordSettingShow, TextView tvRecordTime,
      WaveSurfaceView wavesfv, WaveformView waveview) {
    // _localFieldCount sizes the library's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioProgress = audioProgress;
    this.container = container;
    this.hlvScroll = hlvScroll;
    this.ivFile = ivFile;
    this.ivRecord = ivRecord;
    this.ivRecordControl = ivRecordControl;
    this.ivRecordMark = ivRecordMark;
    this.ivRecordOff = ivRecordOff;
    this.ivRecordOn = ivRecordOn;
    this.llContent = llContent;
    this.rlAll = rlAll;
    this.rlBottom = rlBottom;
    this.statusBarView = statusBarView;
    this.textView = textView;
    this.timeCoder = timeCoder;
    this.tvRecordSettingShow = tvRecordSettingShow;
    this.tvRecordTime = tvRecordTime;
    this.wavesfv = wavesfv;
    this.waveview = waveview;
  }

  @NonNull
  public static FraMainOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends
    // layout parameters to the top view.
    return ViewDataBinding.<FraMainOneNewBinding>inflateInternal(inflater, R.layout.fra_main_one_new, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is returned detached, and the top view's layout_
    // attributes have no parent to apply to.
    return ViewDataBinding.<FraMainOneNewBinding>inflateInternal(inflater, R.layout.fra_main_one_new, null, false, component);
  }

  public static FraMainOneNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fra_main_one_new, cast to this type.
    return (FraMainOneNewBinding)bind(component, view, R.layout.fra_main_one_new);
  }
}
