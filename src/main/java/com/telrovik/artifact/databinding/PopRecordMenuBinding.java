/*
 * Gives named access to the seventeen child views of the pop_record_menu layout: a card, a
 * guideline, four image views, a SeekBar and ten text views. The static inflate overloads create
 * the tree and call bind. bind finds each child by id under the given root and stops at the first
 * one missing; otherwise it returns a binding whose final fields never change. Several id names
 * also used by ItemRecordDraftBinding are looked up here, but each search covers only the root
 * passed in.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class PopRecordMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CardView at id cardView3; a view of another type there makes the typed assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivItemDraftAll;

  @NonNull
  public final ImageView ivItemDraftLeft;

  @NonNull
  public final ImageView ivItemDraftRight;

  @NonNull
  public final ImageView ivItemDraftStart;

  /**
   * Only a reference is kept; nothing in this binding sets its range, progress or listener.
   */
  @NonNull
  public final SeekBar seekBarMenu;

  @NonNull
  public final TextView tvAudioToText;

  @NonNull
  public final TextView tvItemDraftCapacity;

  @NonNull
  public final TextView tvItemDraftClass;

  @NonNull
  public final TextView tvItemDraftName;

  @NonNull
  public final TextView tvItemDraftTime;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSplicing;

  @NonNull
  public final TextView tvStereo;

  @NonNull
  public final TextView tvWhine;

  /**
   * Private; bind is the only caller, and it passes the seventeen children in the same order as
   * the fields.
   */
  private PopRecordMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull Guideline guideline2,
      @NonNull ImageView ivItemDraftAll, @NonNull ImageView ivItemDraftLeft,
      @NonNull ImageView ivItemDraftRight, @NonNull ImageView ivItemDraftStart,
      @NonNull SeekBar seekBarMenu, @NonNull TextView tvAudioToText,
      @NonNull TextView tvItemDraftCapacity, @NonNull TextView tvItemDraftClass,
      @NonNull TextView tvItemDraftName, @NonNull TextView tvItemDraftTime, @NonNull TextView tvPut,
      @NonNull TextView tvShare, @NonNull TextView tvSplicing, @NonNull TextView tvStereo,
      @NonNull TextView tvWhine) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.guideline2 = guideline2;
    this.ivItemDraftAll = ivItemDraftAll;
    this.ivItemDraftLeft = ivItemDraftLeft;
    this.ivItemDraftRight = ivItemDraftRight;
    this.ivItemDraftStart = ivItemDraftStart;
    this.seekBarMenu = seekBarMenu;
    this.tvAudioToText = tvAudioToText;
    this.tvItemDraftCapacity = tvItemDraftCapacity;
    this.tvItemDraftClass = tvItemDraftClass;
    this.tvItemDraftName = tvItemDraftName;
    this.tvItemDraftTime = tvItemDraftTime;
    this.tvPut = tvPut;
    this.tvShare = tvShare;
    this.tvSplicing = tvSplicing;
    this.tvStereo = tvStereo;
    this.tvWhine = tvWhine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller gets a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, while passing parent
    // still lets it supply layout params.
    View root = inflater.inflate(R.layout.pop_record_menu, parent, false);
    if (attachToParent) {
      // Only runs when asked; a null parent with attachToParent true throws NullPointerException
      // here, after inflation but before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seventeen lookups run top to bottom, and id is reassigned just before each, so a break
    // leaves it holding the id that failed. For example, if tv_put and tv_whine are both missing,
    // the twelve lookups before tv_put succeed and the exception names tv_put only.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_all;
      ImageView ivItemDraftAll = rootView.findViewById(id);
      if (ivItemDraftAll == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_left;
      ImageView ivItemDraftLeft = rootView.findViewById(id);
      if (ivItemDraftLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_right;
      ImageView ivItemDraftRight = rootView.findViewById(id);
      if (ivItemDraftRight == null) {
        break missingId;
      }

      id = R.id.iv_item_draft_start;
      ImageView ivItemDraftStart = rootView.findViewById(id);
      if (ivItemDraftStart == null) {
        break missingId;
      }

      id = R.id.seek_bar_menu;
      SeekBar seekBarMenu = rootView.findViewById(id);
      if (seekBarMenu == null) {
        break missingId;
      }

      id = R.id.tv_audio_to_text;
      TextView tvAudioToText = rootView.findViewById(id);
      if (tvAudioToText == null) {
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

      id = R.id.tv_put;
      TextView tvPut = rootView.findViewById(id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_splicing;
      TextView tvSplicing = rootView.findViewById(id);
      if (tvSplicing == null) {
        break missingId;
      }

      id = R.id.tv_stereo;
      TextView tvStereo = rootView.findViewById(id);
      if (tvStereo == null) {
        break missingId;
      }

      id = R.id.tv_whine;
      TextView tvWhine = rootView.findViewById(id);
      if (tvWhine == null) {
        break missingId;
      }

      // Every argument is non-null by this point; the root cast is the last thing that can fail,
      // with ClassCastException if the root is not a ConstraintLayout.
      return new PopRecordMenuBinding((ConstraintLayout) rootView, cardView3, guideline2,
          ivItemDraftAll, ivItemDraftLeft, ivItemDraftRight, ivItemDraftStart, seekBarMenu,
          tvAudioToText, tvItemDraftCapacity, tvItemDraftClass, tvItemDraftName, tvItemDraftTime,
          tvPut, tvShare, tvSplicing, tvStereo, tvWhine);
    }
    // Reached only through a break, so id here is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
