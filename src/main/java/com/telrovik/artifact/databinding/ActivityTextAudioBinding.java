/*
 * Declares the public view references and the click-listener variable for the activity_text_audio
 * layout, along with the static ways to obtain a binding for it. The inflate overloads inflate
 * R.layout.activity_text_audio, and the bind overloads attach to a view that is already inflated.
 * Both go through ViewDataBinding helpers that construct the binding registered for that layout id
 * and return it as this type. The subclass in this document supplies every view to the constructor
 * and implements setOnClickListener.
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.R;

public abstract class ActivityTextAudioBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Every view field is public, final and assigned once from the subclass's resolved slots. The
     * subclass attaches the shared listener only to conAudio, conSeType, ivBack, ivClear, tvPlay
     * and tvSave.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout conAudio;
    public final androidx.constraintlayout.widget.ConstraintLayout conSeType;
    public final androidx.constraintlayout.widget.ConstraintLayout conSpeed;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final android.widget.FrameLayout container;
    /**
     * etContext comes from slot 11 and gets no listener from the binding.
     */
    public final android.widget.EditText etContext;
    public final android.widget.ImageView imageView14;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClear;
    /**
     * seekSpeed and tvSpeed come from slots 18 and 19 and are left for the caller to wire.
     */
    public final com.xw.repo.BubbleSeekBar seekSpeed;
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    public final android.widget.TextView textView32;
    public final android.widget.TextView textView33;
    public final android.widget.TextView tvAudio;
    public final android.widget.TextView tvPlay;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvSaveName;
    public final android.widget.TextView tvSeType;
    public final android.widget.TextView tvSize;
    public final android.widget.TextView tvSpeed;

    /**
     * Parameter order must match the subclass's argument list exactly. Ten of these are TextViews,
     * so swapping two of them compiles and binds the wrong view. The subclass passes 0 for
     * _localFieldCount because it tracks no observable fields.
     */
    protected ActivityTextAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       androidx.constraintlayout.widget.ConstraintLayout conAudio,
                                       androidx.constraintlayout.widget.ConstraintLayout conSeType,
                                       androidx.constraintlayout.widget.ConstraintLayout conSpeed,
                                       androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
                                       android.widget.FrameLayout container,
                                       android.widget.EditText etContext,
                                       android.widget.ImageView imageView14,
                                       android.widget.ImageView ivBack,
                                       android.widget.ImageView ivClear,
                                       com.xw.repo.BubbleSeekBar seekSpeed,
                                       com.viterbi.common.widget.view.StatusBarView statusBarView2,
                                       android.widget.TextView textView32,
                                       android.widget.TextView textView33,
                                       android.widget.TextView tvAudio,
                                       android.widget.TextView tvPlay,
                                       android.widget.TextView tvSave,
                                       android.widget.TextView tvSaveName,
                                       android.widget.TextView tvSeType,
                                       android.widget.TextView tvSize,
                                       android.widget.TextView tvSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conAudio = conAudio;
        this.conSeType = conSeType;
        this.conSpeed = conSpeed;
        this.constraintLayout2 = constraintLayout2;
        this.container = container;
        this.etContext = etContext;
        this.imageView14 = imageView14;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.seekSpeed = seekSpeed;
        this.statusBarView2 = statusBarView2;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.tvAudio = tvAudio;
        this.tvPlay = tvPlay;
        this.tvSave = tvSave;
        this.tvSaveName = tvSaveName;
        this.tvSeType = tvSeType;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;

    }


    /**
     * Returns the stored listener, which may be null.
     */
    public View.OnClickListener getOnClickListener() { return this.mOnClickListener; }

    /**
     * Implementations store the listener and schedule a rebind, so the views receive it on the
     * next bind pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    /**
     * Delegates using the default component, which is null unless one has been set.
     */
    @NonNull
    public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * R.layout.activity_text_audio selects the binding class to construct. attachToParent decides
     * whether the root is added to parent or only given layout parameters from it.
     */
    @NonNull
    @Deprecated
    public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, parent, attachToParent, bindingComponent);
    }

    /**
     * Delegates with the default component.
     */
    @NonNull
    public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated activity_text_audio layout.
     */
    public static ActivityTextAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the lookup keyed by the layout id returning the binding built for this
     * layout.
     */
    @Deprecated
    public static ActivityTextAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityTextAudioBinding)bind(bindingComponent, view, R.layout.activity_text_audio);
    }
}
