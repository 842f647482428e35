/*
 * Binds the one-child pop_record_show layout, keeping its iv_record_share image view beside the
 * ConstraintLayout root.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

@SuppressWarnings("all")
public final class PopRecordShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordShare;

  private PopRecordShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordShare) {
    this.rootView = rootView;
    this.ivRecordShare = ivRecordShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent is honoured by the addView call, so bind always
    // gets this root.
    View root = inflater.inflate(R.layout.pop_record_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one child there is one check; if iv_record_share is absent, id still holds its id and
    // the code below names it in a NullPointerException.
    missingId: {
      id = R.id.iv_record_share;
      ImageView ivRecordShare = rootView.findViewById(id);
      if (ivRecordShare == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, not just to contain one.
      return new PopRecordShowBinding((ConstraintLayout) rootView, ivRecordShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
