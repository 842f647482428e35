/*
 * Binds the view_blend_add layout to six final child references under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up con_add,
 * guideline7, iv_play, iv_set, textView20 and view3 in that order. It throws a
 * NullPointerException naming the first missing ID, or else builds the binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class ViewBlendAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAdd;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View view3;

  /**
   * Stores arguments without checks; bind has already ensured none are null.
   */
  private ViewBlendAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAdd, @NonNull Guideline guideline7, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSet, @NonNull TextView textView20, @NonNull View view3) {
    this.rootView = rootView;
    this.conAdd = conAdd;
    this.guideline7 = guideline7;
    this.ivPlay = ivPlay;
    this.ivSet = ivSet;
    this.textView20 = textView20;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root, and the root's layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for LayoutParams here; attaching happens afterwards so the inflated
    // layout is what gets returned. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_blend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlendAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id set to the ID that failed. A layout missing
    // both iv_play and view3 would report iv_play.
    missingId: {
      id = R.id.con_add;
      ConstraintLayout conAdd = rootView.findViewById(id);
      if (conAdd == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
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

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ViewBlendAddBinding((ConstraintLayout) rootView, conAdd, guideline7, ivPlay, ivSet,
          textView20, view3);
    }
    // The message carries the package-qualified resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
