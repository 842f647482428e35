/*
 * Wraps the item_recorder_parameter layout, whose root is itself a ConstraintLayout exposed as
 * conSe, together with its tv_name text view. inflate creates the tree and passes it to bind,
 * which checks the single child and builds the binding.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;

public final class ItemRecorderParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout conSe;

  @NonNull
  public final TextView tvName;

  private ItemRecorderParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.conSe = conSe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecorderParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecorderParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root and bind always gets that root;
    // attachToParent is applied by hand below, and a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_recorder_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecorderParameterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout conSe = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecorderParameterBinding((ConstraintLayout) rootView, conSe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
