/*
 * Binds the pop_recorder_warn layout to an object holding its root and three checked child views,
 * one of which, conLayout, is a ConstraintLayout nested under the root ConstraintLayout. Both
 * inflate overloads end in bind, and bind either finds all three IDs or throws.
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

public final class PopRecorderWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private PopRecorderWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull TextView textView4,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.textView4 = textView4;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecorderWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecorderWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, not parent; parent still shapes its layout
    // params, and attachment happens explicitly below only when requested.
    View root = inflater.inflate(R.layout.pop_recorder_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecorderWarnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and record id first, so a break leaves id at the earliest missing
    // view.
    missingId: {
      id = R.id.con_layout;
      ConstraintLayout conLayout = rootView.findViewById(id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopRecorderWarnBinding((ConstraintLayout) rootView, conLayout, textView4,
          textView40);
    }
    // The resource name of the missing ID goes into the exception message, so a renamed or deleted
    // view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
