/*
 * Declares typed handles for the views of the activity_blend layout and a bindable click listener,
 * plus static factories that either inflate that layout or attach a binding to an existing view.
 * Every factory ends in a ViewDataBinding call keyed on R.layout.activity_blend; the
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent(). The views come in as
 * constructor arguments and are kept in final fields, so the handles never change after
 * construction. Storing and applying the listener is left to the subclass through the abstract
 * setOnClickListener.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;

public abstract class ActivityBlendBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conSeType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final android.widget.HorizontalScrollView hsTime;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.LinearLayout llRt;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.LinearLayout lvSeekBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * Typed as the app's own RulerTwoView, so a subclass must pass a view of that class in this
     * position or the cast fails at construction.
     */
    @NonNull
    public final com.telrovik.artifact.widget.view.RulerTwoView rulerTime;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    @NonNull
    public final android.widget.TextView textView18;
    @NonNull
    public final android.widget.TextView tvCurrent;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSeType;
    /**
     * Subclasses store the listener here from setOnClickListener. A write that bypasses the setter
     * skips any change notification the setter performs.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Views are assigned by position, so a subclass must supply them in this exact parameter
     * order. Swapping two views of the same type, such as tvCurrent and tvDuration, would compile
     * and bind the wrong widget.
     */
    protected ActivityBlendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout conSeType
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.Guideline guideline3
        , androidx.constraintlayout.widget.Guideline guideline7
        , android.widget.HorizontalScrollView hsTime
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivPlay
        , android.widget.LinearLayout llRt
        , android.widget.LinearLayout llView
        , android.widget.LinearLayout lvSeekBar
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.telrovik.artifact.widget.view.RulerTwoView rulerTime
        , android.widget.SeekBar seekBar
        , com.viterbi.common.widget.view.StatusBarView statusBarView2
        , android.widget.TextView textView18
        , android.widget.TextView tvCurrent
        , android.widget.TextView tvDuration
        , android.widget.TextView tvName
        , android.widget.TextView tvSave
        , android.widget.TextView tvSeType
    ) {
        // The base class keeps the binding component, the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.conSeType = conSeType;
        this.constraintLayout = constraintLayout;
        this.guideline3 = guideline3;
        this.guideline7 = guideline7;
        this.hsTime = hsTime;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llRt = llRt;
        this.llView = llView;
        this.lvSeekBar = lvSeekBar;
        this.nestedScrollView = nestedScrollView;
        this.rulerTime = rulerTime;
        this.seekBar = seekBar;
        this.statusBarView2 = statusBarView2;
        this.textView18 = textView18;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSave = tvSave;
        this.tvSeType = tvSeType;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityBlendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, the parent supplies layout params, and attachToRoot decides
        // whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_blend layout and returns its binding, passing the
        // component through unchanged.
        return androidx.databinding.ViewDataBinding.<ActivityBlendBinding>inflateInternal(inflater, R.layout.activity_blend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBlendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root view to the hierarchy
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBlendBinding>inflateInternal(inflater, R.layout.activity_blend, null, false, component);
    }
    public static ActivityBlendBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlendBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id on the given view, and the cast
        // exposes it as this abstract type.
        return (ActivityBlendBinding)bind(component, view, R.layout.activity_blend);
    }
}
