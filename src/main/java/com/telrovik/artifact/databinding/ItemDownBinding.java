/*
 * Binds the item_down layout, a ConstraintLayout root with two TextViews and four ImageViews.
 * inflate builds the tree and delegates to bind. bind looks up the six children in a set order,
 * stops at the first one that is missing, and reports it by resource name in a
 * NullPointerException. A returned binding therefore holds non-null references to all six views.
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
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownOk;

  @NonNull
  public final ImageView ivSe;

  /**
   * The root and all six children are stored as given. bind has already ruled out null for each of
   * them.
   */
  private ItemDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDuration,
      @NonNull ImageView adImage, @NonNull TextView adName, @NonNull ImageView ivDown,
      @NonNull ImageView ivDownOk, @NonNull ImageView ivSe) {
    this.rootView = rootView;
    this.adDuration = adDuration;
    this.adImage = adImage;
    this.adName = adName;
    this.ivDown = ivDown;
    this.ivDownOk = ivDownOk;
    this.ivSe = ivSe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then added by addView when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment happens before its lookup, so breaking out leaves id set to the view that
    // was missing.
    missingId: {
      id = R.id.ad_duration;
      TextView adDuration = rootView.findViewById(id);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      // iv_down_ok is looked up separately from iv_down, so either one being absent is reported
      // under its own ID.
      id = R.id.iv_down_ok;
      ImageView ivDownOk = rootView.findViewById(id);
      if (ivDownOk == null) {
        break missingId;
      }

      id = R.id.iv_se;
      ImageView ivSe = rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      // The cast of rootView runs only after all six lookups succeed, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemDownBinding((ConstraintLayout) rootView, adDuration, adImage, adName, ivDown,
          ivDownOk, ivSe);
    }
    // Only the failure path reaches here. The resource name of id makes the message identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
