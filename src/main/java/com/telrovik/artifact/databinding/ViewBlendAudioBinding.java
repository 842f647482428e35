/*
 * Binds the view_blend_audio layout to final fields. The layout has a ConstraintLayout root
 * holding a Guideline, a HorizontalScrollView, an AudioRangeSeekBar, three ImageViews, a TextView
 * and two plain views. The inflate overloads hand the inflated root to bind. bind checks the nine
 * IDs in declaration order and either builds the binding or throws a NullPointerException naming
 * the first missing ID. No field changes after construction.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;
import com.telrovik.artifact.widget.view.AudioRangeSeekBar;

public final class ViewBlendAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSet;

  /**
   * Typed as the app's AudioRangeSeekBar. A view with ID r_seekbar of any other class makes bind's
   * assignment throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final AudioRangeSeekBar rSeekbar;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Stores arguments without checks; bind has already rejected nulls. The argument order matches
   * the call in bind, and view3 and view4 share a type, so swapping them would compile unnoticed.
   */
  private ViewBlendAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull HorizontalScrollView hs, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSet, @NonNull AudioRangeSeekBar rSeekbar,
      @NonNull TextView tvItemName, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.hs = hs;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivSet = ivSet;
    this.rSeekbar = rSeekbar;
    this.tvItemName = tvItemName;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflated root itself is returned, with parent used only to
    // build LayoutParams. Attaching is done by hand below, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_blend_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlendAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block to the throw, with id still holding the ID that
    // failed. For example, if hs and view4 were both absent, hs would be reported because it is
    // looked up second.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = rootView.findViewById(id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.r_seekbar;
      AudioRangeSeekBar rSeekbar = rootView.findViewById(id);
      if (rSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all nine lookups succeed.
      return new ViewBlendAudioBinding((ConstraintLayout) rootView, guideline7, hs, ivDelete, ivPlay,
          ivSet, rSeekbar, tvItemName, view3, view4);
    }
    // getResourceName gives the package-qualified name used in the message; an id it does not know
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
