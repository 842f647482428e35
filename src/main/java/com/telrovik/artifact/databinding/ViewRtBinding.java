/*
 * Binds the view_rt layout, whose root is itself a RulerTwoView, so getRoot and rulerTime return
 * the same object. The inflate overloads pass the inflated root to bind. bind does no child
 * lookup: it rejects a null root and casts it.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovik.artifact.R;
import com.telrovik.artifact.widget.view.RulerTwoView;

public final class ViewRtBinding implements ViewBinding {
  @NonNull
  private final RulerTwoView rootView;

  /**
   * Same instance as rootView, offered under its own name.
   */
  @NonNull
  public final RulerTwoView rulerTime;

  private ViewRtBinding(@NonNull RulerTwoView rootView, @NonNull RulerTwoView rulerTime) {
    this.rootView = rootView;
    this.rulerTime = rulerTime;
  }

  @Override
  @NonNull
  public RulerTwoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRtBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-ID null checks the other bindings use, since no
    // findViewById runs here. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RulerTwoView rulerTime = (RulerTwoView) rootView;

    return new ViewRtBinding((RulerTwoView) rootView, rulerTime);
  }
}
