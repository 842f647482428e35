/*
 * Declares the thirty view references of the activity_audio_noise layout as public final fields,
 * plus one bindable click listener. Its static factories inflate R.layout.activity_audio_noise or
 * attach to an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and route to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. No views are looked up here: they
 * arrive through the constructor. A subclass must implement setOnClickListener.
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

/**
 * Base holder for the activity_audio_noise layout. It has the views of activity_stereo except
 * container, as final fields, and carries one bindable click listener.
 */
public abstract class ActivityAudioNoiseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The fields are public and final, so callers read the views directly and cannot replace any
     * of them after construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout conSeType;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    /**
     * hlvScroll and hlvScroll02 share the ObservableScrollView type, just as waveview and
     * waveview02 share WaveformView_1; in every pair whose names differ only by a 02 suffix, both
     * fields have the same type.
     */
    public final com.telrovik.artifact.widget.view.wave2.ObservableScrollView hlvScroll;
    public final com.telrovik.artifact.widget.view.wave2.ObservableScrollView hlvScroll02;
    public final android.widget.RelativeLayout info;
    public final android.widget.RelativeLayout info02;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPlay;
    public final android.widget.LinearLayout llTimeCounter02;
    /**
     * llTimeCounter1 is the partner of llTimeCounter02, with a 1 suffix instead of no suffix, and
     * both are LinearLayouts.
     */
    public final android.widget.LinearLayout llTimeCounter1;
    public final android.widget.LinearLayout llWaveContent;
    public final android.widget.LinearLayout llWaveContent02;
    public final android.widget.LinearLayout lvSeekBar;
    public final android.widget.SeekBar seekBar;
    /**
     * statusBarView2 is the only field whose type comes from the com.viterbi.common widget package
     * rather than from the platform or this app.
     */
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    public final android.widget.TextView textView25;
    public final android.widget.TextView textView26;
    public final android.widget.TextView tvCurrent;
    public final android.widget.TextView tvCurrent02;
    public final android.widget.TextView tvCurrentTotal;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvDuration02;
    public final android.widget.TextView tvDurationTotal;
    /**
     * tvName02 and tvName03 have no unsuffixed counterpart among the fields.
     */
    public final android.widget.TextView tvName02;
    public final android.widget.TextView tvName03;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvSaveName;
    public final android.widget.TextView tvSeType;
    public final com.telrovik.artifact.widget.view.wave2.WaveformView_1 waveview;
    public final com.telrovik.artifact.widget.view.wave2.WaveformView_1 waveview02;

    /**
     * The parameters follow the order in which the fields are declared. Many of them share the
     * TextView type, so a subclass that passes two TextViews in swapped order still compiles but
     * leaves each field pointing at the wrong view.
     */
    protected ActivityAudioNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.constraintlayout.widget.ConstraintLayout conSeType,
                                        androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
                                        com.telrovik.artifact.widget.view.wave2.ObservableScrollView hlvScroll,
                                        com.telrovik.artifact.widget.view.wave2.ObservableScrollView hlvScroll02,
                                        android.widget.RelativeLayout info,
                                        android.widget.RelativeLayout info02,
                                        android.widget.ImageView ivBack,
                                        android.widget.ImageView ivPlay,
                                        android.widget.LinearLayout llTimeCounter02,
                                        android.widget.LinearLayout llTimeCounter1,
                                        android.widget.LinearLayout llWaveContent,
                                        android.widget.LinearLayout llWaveContent02,
                                        android.widget.LinearLayout lvSeekBar,
                                        android.widget.SeekBar seekBar,
                                        com.viterbi.common.widget.view.StatusBarView statusBarView2,
                                        android.widget.TextView textView25,
                                        android.widget.TextView textView26,
                                        android.widget.TextView tvCurrent,
                                        android.widget.TextView tvCurrent02,
                                        android.widget.TextView tvCurrentTotal,
                                        android.widget.TextView tvDuration,
                                        android.widget.TextView tvDuration02,
                                        android.widget.TextView tvDurationTotal,
                                        android.widget.TextView tvName02,
                                        android.widget.TextView tvName03,
                                        android.widget.TextView tvSave,
                                        android.widget.TextView tvSaveName,
                                        android.widget.TextView tvSeType,
                                        com.telrovik.artifact.widget.view.wave2.WaveformView_1 waveview,
                                        com.telrovik.artifact.widget.view.wave2.WaveformView_1 waveview02) {
        // The superclass is set up before any field is assigned, and _localFieldCount is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.conSeType = conSeType;
        this.constraintLayout2 = constraintLayout2;
        this.hlvScroll = hlvScroll;
        this.hlvScroll02 = hlvScroll02;
        this.info = info;
        this.info02 = info02;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llTimeCounter02 = llTimeCounter02;
        this.llTimeCounter1 = llTimeCounter1;
        this.llWaveContent = llWaveContent;
        this.llWaveContent02 = llWaveContent02;
        this.lvSeekBar = lvSeekBar;
        this.seekBar = seekBar;
        this.statusBarView2 = statusBarView2;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.tvCurrent = tvCurrent;
        this.tvCurrent02 = tvCurrent02;
        this.tvCurrentTotal = tvCurrentTotal;
        this.tvDuration = tvDuration;
        this.tvDuration02 = tvDuration02;
        this.tvDurationTotal = tvDurationTotal;
        this.tvName02 = tvName02;
        this.tvName03 = tvName03;
        this.tvSave = tvSave;
        this.tvSaveName = tvSaveName;
        this.tvSeType = tvSeType;
        this.waveview = waveview;
        this.waveview02 = waveview02;


    }


    /**
     * Returns the listener most recently stored by the subclass setter, or null if none has been
     * stored, because the field has no initial value.
     */
    public View.OnClickListener getOnClickListener() { return this.mOnClickListener; }

    /**
     * Abstract so the concrete class can store the listener and schedule a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @NonNull
    public static ActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent serves as the layout's container, and attachToParent decides whether the inflated
        // root is added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAudioNoiseBinding>inflateInternal(inflater, R.layout.activity_audio_noise, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root is inflated on its own and is not attached
        // to any view.
        return ViewDataBinding.<ActivityAudioNoiseBinding>inflateInternal(inflater, R.layout.activity_audio_noise, null, false, bindingComponent);
    }
    public static ActivityAudioNoiseBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated activity_audio_noise layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAudioNoiseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the ViewDataBinding returned for this layout id to this type.
        return (ActivityAudioNoiseBinding)bind(bindingComponent, view, R.layout.activity_audio_noise);
    }
}
