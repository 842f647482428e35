/*
 * Exposes every view of the activity_recorder layout that has an id as a final field, and carries
 * one bindable click listener shared by the clickable views. The fields include two waveform
 * views, three Switch controls and a SeekBar. A concrete subclass locates the views, passes them
 * into the protected constructor in a fixed order and applies the listener during its binding
 * pass. Callers create the binding through the static inflate or bind methods and then set the
 * listener. They read or drive the switches, the seek bar and the waveform views directly through
 * the fields.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;
import com.telrovik.artifact.widget.view.recorderWave.RecordingWaveformView;
import com.telrovik.artifact.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityRecorderBinding extends ViewDataBinding {
  /**
   * Receives the shared listener in the binding pass. So do ivBack, ivBanzouDelete, ivWarn,
   * llParameter, tvBanzou, tvCropping, tvSave, tvSaveName, tvToBud and tvTotext; no other field
   * here gets a listener from the binding.
   */
  @NonNull
  public final ImageView btnAudition;

  /**
   * btnRecord and btnRecordDelete are not among the views given the bound listener, so the binding
   * sets no click handler on them.
   */
  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRecordDelete;

  @NonNull
  public final ConstraintLayout conBanzou;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanzouDelete;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llParameter;

  /**
   * The two waveform widgets, record and recordingView, are held as their concrete types, so
   * callers can use their own methods without casting.
   */
  @NonNull
  public final WaveformRecorderView record;

  @NonNull
  public final RecordingWaveformView recordingView;

  /**
   * Neither the progress of seekBar01 nor the checked state of the three Switch fields is bound;
   * code reads them, or listens to them, through these fields directly.
   */
  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final Switch swcDndMode;

  @NonNull
  public final Switch swcNoise;

  @NonNull
  public final Switch switchBanzou;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvBanzouName;

  @NonNull
  public final TextView tvBanzouVolume;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvKbs;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvToBud;

  @NonNull
  public final TextView tvTotext;

  @NonNull
  public final TextView tvVocalTract;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final View view6;

  /**
   * One listener object serves all eleven clickable views, so its onClick has to tell them apart
   * by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the field order, and the subclass passes its slots in that same order.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but assigns the
   * wrong views.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudition, ImageButton btnRecord, ImageButton btnRecordDelete,
      ConstraintLayout conBanzou, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout4, FrameLayout frameLayout, FrameLayout frameLayout2,
      ImageView ivBack, ImageView ivBanzouDelete, ImageView ivWarn, LinearLayout linearLayout5,
      LinearLayout llParameter, WaveformRecorderView record, RecordingWaveformView recordingView,
      SeekBar seekBar01, StatusBarView statusBarView2, Switch swcDndMode, Switch swcNoise,
      Switch switchBanzou, TextView textView45, TextView textView46, TextView tvBanzou,
      TextView tvBanzouName, TextView tvBanzouVolume, TextView tvCropping, TextView tvHz,
      TextView tvKbs, TextView tvNoise, TextView tvRecorder, TextView tvSave, TextView tvSaveName,
      TextView tvToBud, TextView tvTotext, TextView tvVocalTract, TextView txtName,
      TextView txtProgress, View view6) {
    // _localFieldCount is the number of observed fields the subclass tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.btnRecord = btnRecord;
    this.btnRecordDelete = btnRecordDelete;
    this.conBanzou = conBanzou;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.linearLayout5 = linearLayout5;
    this.llParameter = llParameter;
    this.record = record;
    this.recordingView = recordingView;
    this.seekBar01 = seekBar01;
    this.statusBarView2 = statusBarView2;
    this.swcDndMode = swcDndMode;
    this.swcNoise = swcNoise;
    this.switchBanzou = switchBanzou;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.tvBanzou = tvBanzou;
    this.tvBanzouName = tvBanzouName;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvCropping = tvCropping;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvRecorder = tvRecorder;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvToBud = tvToBud;
    this.tvTotext = tvTotext;
    this.tvVocalTract = tvVocalTract;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
    this.view6 = view6;
  }

  /**
   * The implementation stores the listener and schedules a rebind; the views receive it in the
   * next binding pass rather than during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component. With attachToRoot true the root is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root stays detached until the caller adds it or sets
   * it as content.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  /**
   * Wraps an already inflated activity_recorder root instead of inflating a new tree.
   */
  public static ActivityRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }
}
