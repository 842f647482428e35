/*
 * Declares the views of the fra_main_two layout as final fields, plus one bindable click listener,
 * and offers static ways to obtain an instance. The inflate overloads inflate
 * R.layout.fra_main_two through ViewDataBinding.inflateInternal. bind wraps a view tree that has
 * already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setOnClickListener and decides which
 * views receive the listener.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final TextView ivTop1;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final com.viterbi.common.widget.view.StatusBarView statusBarView2;

  @NonNull
  public final TextView tvBodyTitle1;

  @NonNull
  public final TextView tvBodyTitle2;

  @NonNull
  public final TextView tvBodyTitle3;

  @NonNull
  public final View viewTitleBottom1;

  @NonNull
  public final View viewTitleBottom2;

  @NonNull
  public final View viewTitleBottom3;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp2TwoBody;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Fields are assigned from views the subclass has already looked up. _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView ivTop1,
      ImageView ivTop3, com.viterbi.common.widget.view.StatusBarView statusBarView2,
      TextView tvBodyTitle1, TextView tvBodyTitle2, TextView tvBodyTitle3, View viewTitleBottom1,
      View viewTitleBottom2, View viewTitleBottom3, androidx.viewpager2.widget.ViewPager2 vp2TwoBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivTop1 = ivTop1;
    this.ivTop3 = ivTop3;
    this.statusBarView2 = statusBarView2;
    this.tvBodyTitle1 = tvBodyTitle1;
    this.tvBodyTitle2 = tvBodyTitle2;
    this.tvBodyTitle3 = tvBodyTitle3;
    this.viewTitleBottom1 = viewTitleBottom1;
    this.viewTitleBottom2 = viewTitleBottom2;
    this.viewTitleBottom3 = viewTitleBottom3;
    this.vp2TwoBody = vp2TwoBody;
  }

  /**
   * Implementations store the listener, mark it changed and schedule a rebind, so the views pick
   * it up on the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the new tree is added to root. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root element and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  public static FraMainTwoBinding bind(@NonNull View view) {
    // The layout ID tells the data binding mapper which binding to build for the view. The cast
    // assumes the mapper returns a FraMainTwoBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
