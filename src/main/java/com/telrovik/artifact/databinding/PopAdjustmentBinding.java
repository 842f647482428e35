/*
 * Holds the views of the pop_adjustment layout: a SeekBar, the tv_progress, tv_cancle and tv_save
 * texts, two other text views and a guideline. The inflate overloads build the tree and call bind,
 * which resolves all seven children by id. It returns one binding whose fields stay fixed
 * afterwards.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class PopAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so findViewById returns it like any other child; it must be present or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private PopAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull SeekBar seekBar, @NonNull TextView textView24,
      @NonNull TextView textView4, @NonNull TextView tvCancle, @NonNull TextView tvProgress,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.seekBar = seekBar;
    this.textView24 = textView24;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root. Attaching, when asked, is done
    // by addView next, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.pop_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdjustmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in the order guideline6, seekBar, textView24, textView4, tv_cancle,
    // tv_progress, tv_save. id is overwritten before each, so after a break it holds exactly the
    // id that was not found.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all seven lookups have succeeded, so a wrong
      // root type shows up as ClassCastException only when every child is present.
      return new PopAdjustmentBinding((ConstraintLayout) rootView, guideline6, seekBar, textView24,
          textView4, tvCancle, tvProgress, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
