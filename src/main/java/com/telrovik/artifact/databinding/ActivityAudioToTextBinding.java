/*
 * Declares typed handles for the views of the activity_audio_to_text layout and a bindable click
 * listener. It also provides static factories that either inflate that layout or attach a binding
 * to an existing view. Every factory ends in a ViewDataBinding call keyed on
 * R.layout.activity_audio_to_text; the non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent(). The views arrive as constructor arguments and sit in
 * final fields, so each handle is fixed for the life of the binding. The listener setter is
 * abstract; ActivityAudioToTextBindingImpl stores the listener in mOnClickListener and gives it to
 * eleven clickable views during its binding pass.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;

public abstract class ActivityAudioToTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView2;
    /**
     * One of the eleven views that ActivityAudioToTextBindingImpl hands the shared click listener,
     * along with ivBack, ivClear, ivCopy, ivPlay, ivShare, tvCopy, tvCropping, tvDubbing, tvSave
     * and tvShare.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conSeType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    @NonNull
    public final android.widget.EditText etContext;
    /**
     * The four guidelines are located through their view ids in slots 24 to 27; the Impl never
     * binds anything to them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline11;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline12;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline8;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivCopy;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout lvSeekBar;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvCropping;
    @NonNull
    public final android.widget.TextView tvCurrentTotal;
    @NonNull
    public final android.widget.TextView tvDubbing;
    @NonNull
    public final android.widget.TextView tvDurationTotal;
    @NonNull
    public final android.widget.TextView tvSave;
    /**
     * Unlike tvSave, this view is found by its id (slot 13) and gets no click listener from the
     * Impl.
     */
    @NonNull
    public final android.widget.TextView tvSaveName;
    @NonNull
    public final android.widget.TextView tvSeType;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvSize;
    /**
     * Change this only through setOnClickListener. The Impl reads it in executeBindings only when
     * a dirty bit is set, so a direct write would not reach the views until something else
     * triggered a rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Assignment is positional. ActivityAudioToTextBindingImpl passes bindings slots in exactly
     * this order, for example cardView2 from slot 16 and conSeType from slot 2. Swapping two
     * parameters of the same type would silently bind the wrong view.
     */
    protected ActivityAudioToTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView2
        , androidx.constraintlayout.widget.ConstraintLayout conSeType
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
        , android.widget.EditText etContext
        , androidx.constraintlayout.widget.Guideline guideline10
        , androidx.constraintlayout.widget.Guideline guideline11
        , androidx.constraintlayout.widget.Guideline guideline12
        , androidx.constraintlayout.widget.Guideline guideline8
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivCopy
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout lvSeekBar
        , android.widget.SeekBar seekBar
        , com.viterbi.common.widget.view.StatusBarView statusBarView2
        , android.widget.TextView textView3
        , android.widget.TextView tvCopy
        , android.widget.TextView tvCropping
        , android.widget.TextView tvCurrentTotal
        , android.widget.TextView tvDubbing
        , android.widget.TextView tvDurationTotal
        , android.widget.TextView tvSave
        , android.widget.TextView tvSaveName
        , android.widget.TextView tvSeType
        , android.widget.TextView tvShare
        , android.widget.TextView tvSize
    ) {
        // The base class keeps the component, the root and the local field count; the Impl passes
        // a count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView2 = cardView2;
        this.conSeType = conSeType;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.etContext = etContext;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline8 = guideline8;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.lvSeekBar = lvSeekBar;
        this.seekBar = seekBar;
        this.statusBarView2 = statusBarView2;
        this.textView3 = textView3;
        this.tvCopy = tvCopy;
        this.tvCropping = tvCropping;
        this.tvCurrentTotal = tvCurrentTotal;
        this.tvDubbing = tvDubbing;
        this.tvDurationTotal = tvDurationTotal;
        this.tvSave = tvSave;
        this.tvSaveName = tvSaveName;
        this.tvSeType = tvSeType;
        this.tvShare = tvShare;
        this.tvSize = tvSize;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAudioToTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, the parent supplies layout params, and attachToRoot decides
        // whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioToTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the
        // component is passed through unchanged.
        return androidx.databinding.ViewDataBinding.<ActivityAudioToTextBinding>inflateInternal(inflater, R.layout.activity_audio_to_text, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAudioToTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching it, so the caller must add the returned
        // root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioToTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAudioToTextBinding>inflateInternal(inflater, R.layout.activity_audio_to_text, null, false, component);
    }
    public static ActivityAudioToTextBinding bind(@NonNull android.view.View view) {
        // For a view that is already inflated; it uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAudioToTextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the view. The cast to the
        // abstract type is what callers see, even though the object is the Impl.
        return (ActivityAudioToTextBinding)bind(component, view, R.layout.activity_audio_to_text);
    }
}
