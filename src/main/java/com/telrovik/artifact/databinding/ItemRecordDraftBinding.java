/*
 * Holds direct references to the views of the item_record_draft layout so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and pass it to bind, which
 * looks up each required child and builds the instance. bind can also be called directly on a tree
 * inflated elsewhere. The references are final, so they describe the tree as it was at bind time.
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

@SuppressWarnings("all")
public final class ItemRecordDraftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so that view must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivItemDraftAll;

  @NonNull
  public final ImageView ivItemDraftStart;

  @NonNull
  public final TextView tvItemDraftCapacity;

  @NonNull
  public final TextView tvItemDraftClass;

  @NonNull
  public final TextView tvItemDraftName;

  @NonNull
  public final TextView tvItemDraftTime;

  /**
   * Private so that bind is the only way in; bind checks each child for null before calling it,
   * which is what makes the NonNull marks hold.
   */
  private ItemRecordDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imageView3,
      @NonNull ImageView ivItemDraftAll, @NonNull ImageView ivItemDraftStart,
      @NonNull TextView tvItemDraftCapacity, @NonNull TextView tvItemDraftClass,
      @NonNull TextView tvItemDraftName, @NonNull TextView tvItemDraftTime) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imageView3 = imageView3;
    this.ivItemDraftAll = ivItemDraftAll;
    this.ivItemDraftStart = ivItemDraftStart;
    this.tvItemDraftCapacity = tvItemDraftCapacity;
    this.tvItemDraftClass = tvItemDraftClass;
    this.tvItemDraftName = tvItemDraftName;
    this.tvItemDraftTime = tvItemDraftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root comes back detached and, as LayoutInflater does
    // when it has no parent, without layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent, and bind always receives that root. Passing the parent still lets its layout params
    // be applied.
    View root = inflater.inflate(R.layout.item_record_draft, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding the missing
    // view's id, so only that first one is reported. For example, if only tv_item_draft_class is
    // absent, the five lookups before it succeed and the message names tv_item_draft_class.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_all;
      ImageView ivItemDraftAll = rootView.findViewById(id);
      if (ivItemDraftAll == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_start;
      ImageView ivItemDraftStart = rootView.findViewById(id);
      if (ivItemDraftStart == null) {
        break missingId;
      }

      id = R.id.tv_item_draft_capacity;
      TextView tvItemDraftCapacity = rootView.findViewById(id);
      if (tvItemDraftCapacity == null) {
        break missingId;
      }

      id = R.id.tv_item_draft_class;
      TextView tvItemDraftClass = rootView.findViewById(id);
      if (tvItemDraftClass == null) {
        break missingId;
      }

      id = R.id.tv_item_draft_name;
      TextView tvItemDraftName = rootView.findViewById(id);
      if (tvItemDraftName == null) {
        break missingId;
      }

      id = R.id.tv_item_draft_time;
      TextView tvItemDraftTime = rootView.findViewById(id);
      if (tvItemDraftTime == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ItemRecordDraftBinding((ConstraintLayout) rootView, guideline2, imageView3,
          ivItemDraftAll, ivItemDraftStart, tvItemDraftCapacity, tvItemDraftClass, tvItemDraftName,
          tvItemDraftTime);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
