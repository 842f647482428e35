/*
 * Wraps the item_audio_fragment layout: a ConstraintLayout root with three ImageViews and two
 * TextViews exposed as public final fields. Callers get an instance from inflate, which creates
 * the tree, or from bind on an existing tree. bind checks all five children by ID before
 * constructing the object.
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

public final class ItemAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after every view has been found non-null.
   */
  private ItemAudioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull TextView tvStr, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.tvStr = tvStr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. The root is added explicitly when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id records which
    // lookup was running when that happened.
    missingId: {
      // imageView11 is checked first, so if it and tv_time are both absent, the error names
      // imageView11.
      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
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

      id = R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this point means all five views exist. A root that is not a ConstraintLayout
      // still throws ClassCastException at the cast.
      return new ItemAudioFragmentBinding((ConstraintLayout) rootView, imageView11, ivDelete,
          ivPlay, tvStr, tvTime);
    }
    // getResourceName turns the failing ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
