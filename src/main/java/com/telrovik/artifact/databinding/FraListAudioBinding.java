/*
 * Gives typed access to the list and the warning text of the file-list layout. The binding is
 * created either by inflating that layout or by wrapping a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass R.layout.fra_list_audio to the library so it can build the
 * concrete subclass.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;

/**
 * Binding for R.layout.fra_list_audio, shared by the four file-list tabs: the list and its
 * empty-list warning. The layout declares no variables.
 */
public abstract class FraListAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * The fields are final and assigned once here, from views the subclass has already looked up.
   */
  protected FraListAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  /**
   * root lends layout parameters to the inflated view; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraListAudioBinding>inflateInternal(inflater, R.layout.fra_list_audio, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraListAudioBinding>inflateInternal(inflater, R.layout.fra_list_audio, null, false, component);
  }

  /**
   * Meant for a view inflated from fra_list_audio; the result is cast to this type.
   */
  public static FraListAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraListAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraListAudioBinding)bind(component, view, R.layout.fra_list_audio);
  }
}
