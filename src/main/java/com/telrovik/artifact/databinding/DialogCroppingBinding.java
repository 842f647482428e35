/*
 * Holds typed references to every view of the dialog_cropping layout, so callers use fields
 * instead of calling findViewById. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required view by id in a fixed order and builds the immutable instance
 * only once all of them are found. A missing view ends in an exception that names its resource,
 * and the layout root must be a ConstraintLayout.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lhd.audiowave.AudioWaveView;
import com.telrovik.artifact.R;

/**
 * Only bind creates instances, so each public field is non-null and stays fixed for the life of
 * the binding.
 */
public final class DialogCroppingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rbPosition01;

  @NonNull
  public final RadioButton rbPosition02;

  @NonNull
  public final RadioButton rbPosition03;

  @NonNull
  public final RadioGroup rgPosition;

  @NonNull
  public final RadioGroup rgSave;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final View viewBg;

  /**
   * Private, so every instance passes through the null checks in bind; it only stores the views it
   * is given.
   */
  private DialogCroppingBinding(@NonNull ConstraintLayout rootView, @NonNull AudioWaveView audioView,
      @NonNull Guideline guideline5, @NonNull ImageView ivPlay, @NonNull LinearLayout lvSeekBar,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rbPosition01,
      @NonNull RadioButton rbPosition02, @NonNull RadioButton rbPosition03,
      @NonNull RadioGroup rgPosition, @NonNull RadioGroup rgSave, @NonNull SeekBar seekBar,
      @NonNull TextView textView21, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView tvCancle, @NonNull TextView tvContent, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvSave, @NonNull TextView tvSetEnd,
      @NonNull TextView tvSetStart, @NonNull View viewBg) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.guideline5 = guideline5;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rbPosition01 = rbPosition01;
    this.rbPosition02 = rbPosition02;
    this.rbPosition03 = rbPosition03;
    this.rgPosition = rgPosition;
    this.rgSave = rgSave;
    this.seekBar = seekBar;
    this.textView21 = textView21;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent is used only to build the root's layout params, and the
    // call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_cropping, parent, false);
    // The root is added by hand only when asked; a true attachToParent needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from dialog_cropping, not only on views from inflate; rootView
   * itself must be a ConstraintLayout, or the cast before returning throws ClassCastException.
   */
  @NonNull
  public static DialogCroppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so when several are missing the exception names only the
    // first one reached, for example audioView before guideline5.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.audioView;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // the missing-view message.
      AudioWaveView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lv_seekBar;
      LinearLayout lvSeekBar = rootView.findViewById(id);
      if (lvSeekBar == null) {
        break missingId;
      }

      id = R.id.rb_01;
      RadioButton rb01 = rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_position_01;
      RadioButton rbPosition01 = rootView.findViewById(id);
      if (rbPosition01 == null) {
        break missingId;
      }

      id = R.id.rb_position_02;
      RadioButton rbPosition02 = rootView.findViewById(id);
      if (rbPosition02 == null) {
        break missingId;
      }

      id = R.id.rb_position_03;
      RadioButton rbPosition03 = rootView.findViewById(id);
      if (rbPosition03 == null) {
        break missingId;
      }

      id = R.id.rg_position;
      RadioGroup rgPosition = rootView.findViewById(id);
      if (rgPosition == null) {
        break missingId;
      }

      id = R.id.rg_save;
      RadioGroup rgSave = rootView.findViewById(id);
      if (rgSave == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set_end;
      TextView tvSetEnd = rootView.findViewById(id);
      if (tvSetEnd == null) {
        break missingId;
      }

      id = R.id.tv_set_start;
      TextView tvSetStart = rootView.findViewById(id);
      if (tvSetStart == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Looked up as a plain View, so a view of any type with this id passes the check.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new DialogCroppingBinding((ConstraintLayout) rootView, audioView, guideline5, ivPlay,
          lvSeekBar, rb01, rb02, rbPosition01, rbPosition02, rbPosition03, rgPosition, rgSave,
          seekBar, textView21, textView38, textView39, tvCancle, tvContent, tvCurrent, tvDuration,
          tvSave, tvSetEnd, tvSetStart, viewBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout lacking
    // tv_save reports a name ending in id/tv_save instead of a bare integer; it throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required non-null field could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
