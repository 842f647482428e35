/*
 * Wraps the view tree of the pop_recorder_set_parameter layout in an object whose public final
 * fields hold direct references to its fourteen named child views. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or call bind on a view
 * tree they already hold. bind looks up every required ID once, so later code reads fields instead
 * of repeating findViewById. The whole binding fails if any one view is absent.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class PopRecorderSetParameterBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view object handed to bind; it stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once and is never null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RecyclerView recycler01;

  @NonNull
  public final RecyclerView recycler02;

  @NonNull
  public final RadioGroup rgVocalTract;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private PopRecorderSetParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RecyclerView recycler01, @NonNull RecyclerView recycler02,
      @NonNull RadioGroup rgVocalTract, @NonNull Switch switch01, @NonNull TextView textView22,
      @NonNull TextView textView41, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView tvCancle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.recycler01 = recycler01;
    this.recycler02 = recycler02;
    this.rgVocalTract = rgVocalTract;
    this.switch01 = switch01;
    this.textView22 = textView22;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecorderSetParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to apply to and the view is
    // left detached; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecorderSetParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while a non-null
    // parent still supplies layout params for that root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.pop_recorder_set_parameter, parent, false);
    // When attachToParent is true, parent is used directly, so it must be supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecorderSetParameterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block id still holds the ID that
    // was not found; views are checked in field order, so the report names the earliest missing
    // one.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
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

      id = R.id.recycler_01;
      RecyclerView recycler01 = rootView.findViewById(id);
      if (recycler01 == null) {
        break missingId;
      }

      id = R.id.recycler_02;
      RecyclerView recycler02 = rootView.findViewById(id);
      if (recycler02 == null) {
        break missingId;
      }

      id = R.id.rg_vocal_tract;
      RadioGroup rgVocalTract = rootView.findViewById(id);
      if (rgVocalTract == null) {
        break missingId;
      }

      id = R.id.switch01;
      Switch switch01 = rootView.findViewById(id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child is found.
      return new PopRecorderSetParameterBinding((ConstraintLayout) rootView, guideline6, rb01, rb02,
          recycler01, recycler02, rgVocalTract, switch01, textView22, textView41, textView42,
          textView43, textView44, tvCancle, tvSave);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // carries a readable resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException instead of null fields, so a layout edit
    // that drops or renames one of these IDs fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
