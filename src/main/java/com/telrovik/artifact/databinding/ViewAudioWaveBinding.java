/*
 * Binds the view_audio_wave layout to final, typed references, so callers reach its 43 child views
 * through fields instead of repeated ID lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up every child by ID in a fixed order and builds the binding
 * only when all of them are found. The first ID that comes back null is turned into its resource
 * name and thrown in a NullPointerException. Only bind calls the private constructor, and getRoot
 * returns the same ConstraintLayout that bind was given.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lhd.audiowave.AudioWaveView;
import com.telrovik.artifact.R;

/**
 * Every field is final and is set once, so views that are removed or replaced in the hierarchy
 * after bind returns are not reflected here.
 */
public final class ViewAudioWaveBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that class; callers read
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled only from a non-null lookup result in bind, so callers can
   * use any of them without a null check for the life of the binding.
   */
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final ConstraintLayout conMenu;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lvSeekBar;

  /**
   * The six rbEnd and six rbStart buttons are stored separately from rgEnd and rgStart; this class
   * neither checks nor sets which group any button belongs to.
   */
  @NonNull
  public final RadioButton rbEnd01;

  @NonNull
  public final RadioButton rbEnd02;

  @NonNull
  public final RadioButton rbEnd03;

  @NonNull
  public final RadioButton rbEnd04;

  @NonNull
  public final RadioButton rbEnd05;

  @NonNull
  public final RadioButton rbEnd06;

  @NonNull
  public final RadioButton rbStart01;

  @NonNull
  public final RadioButton rbStart02;

  @NonNull
  public final RadioButton rbStart03;

  @NonNull
  public final RadioButton rbStart04;

  @NonNull
  public final RadioButton rbStart05;

  @NonNull
  public final RadioButton rbStart06;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final Switch switch02;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  /**
   * Typed only as View, so a caller needs a cast to use any subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Assigns each argument with no checks and relies on bind having already rejected nulls. The
   * argument order must match the call in bind exactly: many neighbouring parameters share a type,
   * such as the twelve RadioButtons, so a swapped pair would still compile.
   */
  private ViewAudioWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioView, @NonNull ConstraintLayout conMenu,
      @NonNull EditText endtext, @NonNull Guideline guideline4, @NonNull ImageView ivAudition,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEndAdd, @NonNull ImageView ivEndReduce,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPullUp, @NonNull ImageView ivStartAdd,
      @NonNull ImageView ivStartReduce, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout lvSeekBar,
      @NonNull RadioButton rbEnd01, @NonNull RadioButton rbEnd02, @NonNull RadioButton rbEnd03,
      @NonNull RadioButton rbEnd04, @NonNull RadioButton rbEnd05, @NonNull RadioButton rbEnd06,
      @NonNull RadioButton rbStart01, @NonNull RadioButton rbStart02,
      @NonNull RadioButton rbStart03, @NonNull RadioButton rbStart04,
      @NonNull RadioButton rbStart05, @NonNull RadioButton rbStart06, @NonNull RadioGroup rgEnd,
      @NonNull RadioGroup rgStart, @NonNull SeekBar seekBar, @NonNull EditText starttext,
      @NonNull Switch switch01, @NonNull Switch switch02, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvMenu, @NonNull TextView tvName,
      @NonNull TextView tvSetEnd, @NonNull TextView tvSetStart, @NonNull View view) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.conMenu = conMenu;
    this.endtext = endtext;
    this.guideline4 = guideline4;
    this.ivAudition = ivAudition;
    this.ivDelete = ivDelete;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivPlay = ivPlay;
    this.ivPullUp = ivPullUp;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.lvSeekBar = lvSeekBar;
    this.rbEnd01 = rbEnd01;
    this.rbEnd02 = rbEnd02;
    this.rbEnd03 = rbEnd03;
    this.rbEnd04 = rbEnd04;
    this.rbEnd05 = rbEnd05;
    this.rbEnd06 = rbEnd06;
    this.rbStart01 = rbStart01;
    this.rbStart02 = rbStart02;
    this.rbStart03 = rbStart03;
    this.rbStart04 = rbStart04;
    this.rbStart05 = rbStart05;
    this.rbStart06 = rbStart06;
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.seekBar = seekBar;
    this.starttext = starttext;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvMenu = tvMenu;
    this.tvName = tvName;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.view = view;
  }

  /**
   * Returns the exact object given to bind, narrowed to ConstraintLayout. After inflate(inflater,
   * parent, true) it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller must add the returned root to a hierarchy. With
   * a null parent the inflater has nothing to build LayoutParams for the root from.
   */
  @NonNull
  public static ViewAudioWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the inflated root rather than the
    // parent. A non-null parent is still used to turn the root's layout attributes into
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_audio_wave, parent, false);
    // Attaching here, after inflation, keeps the return value equal to the inflated layout. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants. If an ID appears more than once, the
   * first match the search reaches is the one stored.
   */
  @NonNull
  public static ViewAudioWaveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still holding the ID that failed. The lookup order therefore decides which
    // ID is reported: if iv_play and tv_name were both absent, iv_play would be named because it
    // is checked first.
    missingId: {
      id = R.id.audioView;
      // findViewById is generic, so the declared type of the variable sets the result type. A view
      // found under this ID but of a different class throws ClassCastException at the assignment
      // and does not take the missing-view path.
      AudioWaveView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.con_menu;
      ConstraintLayout conMenu = rootView.findViewById(id);
      if (conMenu == null) {
        break missingId;
      }

      id = R.id.endtext;
      EditText endtext = rootView.findViewById(id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_audition;
      ImageView ivAudition = rootView.findViewById(id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_add;
      ImageView ivEndAdd = rootView.findViewById(id);
      if (ivEndAdd == null) {
        break missingId;
      }

      id = R.id.iv_end_reduce;
      ImageView ivEndReduce = rootView.findViewById(id);
      if (ivEndReduce == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_start_add;
      ImageView ivStartAdd = rootView.findViewById(id);
      if (ivStartAdd == null) {
        break missingId;
      }

      id = R.id.iv_start_reduce;
      ImageView ivStartReduce = rootView.findViewById(id);
      if (ivStartReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lv_seekBar;
      LinearLayout lvSeekBar = rootView.findViewById(id);
      if (lvSeekBar == null) {
        break missingId;
      }

      // The end buttons are checked before the start buttons, 01 through 06 in each set, so the
      // lowest-numbered missing button is the one reported.
      id = R.id.rb_end_01;
      RadioButton rbEnd01 = rootView.findViewById(id);
      if (rbEnd01 == null) {
        break missingId;
      }

      id = R.id.rb_end_02;
      RadioButton rbEnd02 = rootView.findViewById(id);
      if (rbEnd02 == null) {
        break missingId;
      }

      id = R.id.rb_end_03;
      RadioButton rbEnd03 = rootView.findViewById(id);
      if (rbEnd03 == null) {
        break missingId;
      }

      id = R.id.rb_end_04;
      RadioButton rbEnd04 = rootView.findViewById(id);
      if (rbEnd04 == null) {
        break missingId;
      }

      id = R.id.rb_end_05;
      RadioButton rbEnd05 = rootView.findViewById(id);
      if (rbEnd05 == null) {
        break missingId;
      }

      id = R.id.rb_end_06;
      RadioButton rbEnd06 = rootView.findViewById(id);
      if (rbEnd06 == null) {
        break missingId;
      }

      id = R.id.rb_start_01;
      RadioButton rbStart01 = rootView.findViewById(id);
      if (rbStart01 == null) {
        break missingId;
      }

      id = R.id.rb_start_02;
      RadioButton rbStart02 = rootView.findViewById(id);
      if (rbStart02 == null) {
        break missingId;
      }

      id = R.id.rb_start_03;
      RadioButton rbStart03 = rootView.findViewById(id);
      if (rbStart03 == null) {
        break missingId;
      }

      id = R.id.rb_start_04;
      RadioButton rbStart04 = rootView.findViewById(id);
      if (rbStart04 == null) {
        break missingId;
      }

      id = R.id.rb_start_05;
      RadioButton rbStart05 = rootView.findViewById(id);
      if (rbStart05 == null) {
        break missingId;
      }

      id = R.id.rb_start_06;
      RadioButton rbStart06 = rootView.findViewById(id);
      if (rbStart06 == null) {
        break missingId;
      }

      id = R.id.rg_end;
      RadioGroup rgEnd = rootView.findViewById(id);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.rg_start;
      RadioGroup rgStart = rootView.findViewById(id);
      if (rgStart == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.starttext;
      EditText starttext = rootView.findViewById(id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.switch01;
      Switch switch01 = rootView.findViewById(id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.switch02;
      Switch switch02 = rootView.findViewById(id);
      if (switch02 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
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

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // This is the last lookup; only after all 43 children are found does the code reach the
      // constructor.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all 43 lookups have passed, not with the missing-view exception.
      return new ViewAudioWaveBinding((ConstraintLayout) rootView, audioView, conMenu, endtext,
          guideline4, ivAudition, ivDelete, ivEndAdd, ivEndReduce, ivPlay, ivPullUp, ivStartAdd,
          ivStartReduce, linearLayout2, linearLayout3, lvSeekBar, rbEnd01, rbEnd02, rbEnd03, rbEnd04,
          rbEnd05, rbEnd06, rbStart01, rbStart02, rbStart03, rbStart04, rbStart05, rbStart06, rgEnd,
          rgStart, seekBar, starttext, switch01, switch02, textView21, textView22, textView23,
          tvCurrent, tvDuration, tvMenu, tvName, tvSetEnd, tvSetStart, view);
    }
    // getResourceName returns the package-qualified form, package:id/entry, which goes into the
    // message. An id that is not a known resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Any views found before the failing lookup are discarded, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
