/*
 * Exposes the image and title views of the item_more_def layout under its ConstraintLayout root.
 * inflate creates the tree and calls bind. bind looks up iv_item_more_show and then
 * tv_item_more_show_title, and throws naming the first that is absent.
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

public final class ItemMoreDefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMoreShow;

  @NonNull
  public final TextView tvItemMoreShowTitle;

  /**
   * Reached only from bind, once both child views are known to exist.
   */
  private ItemMoreDefBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemMoreShow,
      @NonNull TextView tvItemMoreShowTitle) {
    this.rootView = rootView;
    this.ivItemMoreShow = ivItemMoreShow;
    this.tvItemMoreShowTitle = tvItemMoreShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root to parent only when asked. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDefBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the image view is reported, because its lookup runs first and the
    // break leaves id at its ID.
    missingId: {
      id = R.id.iv_item_more_show;
      ImageView ivItemMoreShow = rootView.findViewById(id);
      if (ivItemMoreShow == null) {
        break missingId;
      }

      id = R.id.tv_item_more_show_title;
      TextView tvItemMoreShowTitle = rootView.findViewById(id);
      if (tvItemMoreShowTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new ItemMoreDefBinding((ConstraintLayout) rootView, ivItemMoreShow, tvItemMoreShowTitle);
    }
    // Converts the failing ID into a package:type/entry name so the NullPointerException
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
