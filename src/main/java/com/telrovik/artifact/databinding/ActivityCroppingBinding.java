/*
 * Declares typed view handles and one listener property for the activity_cropping layout, together
 * with static factories that inflate or bind that layout and return an instance of a subclass. A
 * subclass such as ActivityCroppingBindingImpl locates each view and passes it to the protected
 * constructor, which stores it in a public final field. Callers then reach the views through these
 * fields. The single bindable property, mOnClickListener, is set through the abstract
 * setOnClickListener and read back through getOnClickListener. Every factory overload without a
 * component argument falls back to DataBindingUtil.getDefaultComponent().
 */
package com.telrovik.artifact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCroppingBinding extends ViewDataBinding {
    /**
     * Each view field below is assigned once, in the constructor; a view missing from the layout
     * leaves its slot empty, and the field is then null despite the annotation.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conAddTo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conSeType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * endmarker and startmarker share the type MarkerCropView, so swapping their constructor
     * arguments compiles and runs but binds each field to the other view.
     */
    @NonNull
    public final com.telrovik.artifact.widget.view.wave.MarkerCropView endmarker;
    @NonNull
    public final android.widget.EditText endtext;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    @NonNull
    public final android.widget.ImageView ivAudition;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivEndAdd;
    @NonNull
    public final android.widget.ImageView ivEndReduce;
    /**
     * In ActivityCroppingBindingImpl this view and ivAudition are found by id rather than by tag,
     * so neither is given the shared click listener.
     */
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivStartAdd;
    @NonNull
    public final android.widget.ImageView ivStartReduce;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final android.widget.LinearLayout lvSeekBar;
    /**
     * The six rbEnd and six rbStart buttons all share one type, so only argument order ties each
     * field to its view; the subclass passes slots 38 to 43 and 47 to 52 in this order.
     */
    @NonNull
    public final android.widget.RadioButton rbEnd01;
    @NonNull
    public final android.widget.RadioButton rbEnd02;
    @NonNull
    public final android.widget.RadioButton rbEnd03;
    @NonNull
    public final android.widget.RadioButton rbEnd04;
    @NonNull
    public final android.widget.RadioButton rbEnd05;
    @NonNull
    public final android.widget.RadioButton rbEnd06;
    @NonNull
    public final android.widget.RadioButton rbStart01;
    @NonNull
    public final android.widget.RadioButton rbStart02;
    @NonNull
    public final android.widget.RadioButton rbStart03;
    @NonNull
    public final android.widget.RadioButton rbStart04;
    @NonNull
    public final android.widget.RadioButton rbStart05;
    @NonNull
    public final android.widget.RadioButton rbStart06;
    /**
     * Only the view reference is held here; nothing in this class sets an adapter or layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RadioGroup rgEnd;
    @NonNull
    public final android.widget.RadioGroup rgStart;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final com.telrovik.artifact.widget.view.wave.MarkerCropView startmarker;
    @NonNull
    public final android.widget.EditText starttext;
    @NonNull
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    @NonNull
    public final android.widget.Switch switch01;
    @NonNull
    public final android.widget.Switch switch02;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final android.widget.TextView tvBt01;
    @NonNull
    public final android.widget.TextView tvBt02;
    @NonNull
    public final android.widget.TextView tvCurrent;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvName02;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSaveName;
    @NonNull
    public final android.widget.TextView tvSeType;
    @NonNull
    public final android.widget.TextView tvSetEnd;
    @NonNull
    public final android.widget.TextView tvSetStart;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final com.telrovik.artifact.widget.view.wave.WaveformCropView waveform;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Views must arrive in the same order as the fields are declared. _localFieldCount is the
     * number of observable fields the binding tracks, and the subclass passes 0.
     */
    protected ActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout conAddTo
        , androidx.constraintlayout.widget.ConstraintLayout conSeType
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.telrovik.artifact.widget.view.wave.MarkerCropView endmarker
        , android.widget.EditText endtext
        , androidx.constraintlayout.widget.Guideline guideline3
        , androidx.constraintlayout.widget.Guideline guideline4
        , androidx.constraintlayout.widget.Guideline guideline5
        , android.widget.ImageView ivAudition
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEndAdd
        , android.widget.ImageView ivEndReduce
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivStartAdd
        , android.widget.ImageView ivStartReduce
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout lvSeekBar
        , android.widget.RadioButton rbEnd01
        , android.widget.RadioButton rbEnd02
        , android.widget.RadioButton rbEnd03
        , android.widget.RadioButton rbEnd04
        , android.widget.RadioButton rbEnd05
        , android.widget.RadioButton rbEnd06
        , android.widget.RadioButton rbStart01
        , android.widget.RadioButton rbStart02
        , android.widget.RadioButton rbStart03
        , android.widget.RadioButton rbStart04
        , android.widget.RadioButton rbStart05
        , android.widget.RadioButton rbStart06
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.RelativeLayout relativeLayout
        , android.widget.RadioGroup rgEnd
        , android.widget.RadioGroup rgStart
        , android.widget.SeekBar seekBar
        , com.telrovik.artifact.widget.view.wave.MarkerCropView startmarker
        , android.widget.EditText starttext
        , com.viterbi.common.widget.view.StatusBarView statusBarView2
        , android.widget.Switch switch01
        , android.widget.Switch switch02
        , android.widget.TextView textView21
        , android.widget.TextView textView22
        , android.widget.TextView textView23
        , android.widget.TextView tvBt01
        , android.widget.TextView tvBt02
        , android.widget.TextView tvCurrent
        , android.widget.TextView tvDuration
        , android.widget.TextView tvName02
        , android.widget.TextView tvSave
        , android.widget.TextView tvSaveName
        , android.widget.TextView tvSeType
        , android.widget.TextView tvSetEnd
        , android.widget.TextView tvSetStart
        , android.view.View view
        , com.telrovik.artifact.widget.view.wave.WaveformCropView waveform
    ) {
        // ViewDataBinding keeps the component and root; getRoot() later returns that root.
        super(_bindingComponent, _root, _localFieldCount);
        this.conAddTo = conAddTo;
        this.conSeType = conSeType;
        this.constraintLayout = constraintLayout;
        this.endmarker = endmarker;
        this.endtext = endtext;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.ivAudition = ivAudition;
        this.ivBack = ivBack;
        this.ivEndAdd = ivEndAdd;
        this.ivEndReduce = ivEndReduce;
        this.ivPlay = ivPlay;
        this.ivStartAdd = ivStartAdd;
        this.ivStartReduce = ivStartReduce;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.lvSeekBar = lvSeekBar;
        this.rbEnd01 = rbEnd01;
        this.rbEnd02 = rbEnd02;
        this.rbEnd03 = rbEnd03;
        this.rbEnd04 = rbEnd04;
        this.rbEnd05 = rbEnd05;
        this.rbEnd06 = rbEnd06;
        this.rbStart01 = rbStart01;
        this.rbStart02 = rbStart02;
        this.rbStart03 = rbStart03;
        this.rbStart04 = rbStart04;
        this.rbStart05 = rbStart05;
        this.rbStart06 = rbStart06;
        this.recycler = recycler;
        this.relativeLayout = relativeLayout;
        this.rgEnd = rgEnd;
        this.rgStart = rgStart;
        this.seekBar = seekBar;
        this.startmarker = startmarker;
        this.starttext = starttext;
        this.statusBarView2 = statusBarView2;
        this.switch01 = switch01;
        this.switch02 = switch02;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.tvBt01 = tvBt01;
        this.tvBt02 = tvBt02;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.tvName02 = tvName02;
        this.tvSave = tvSave;
        this.tvSaveName = tvSaveName;
        this.tvSeType = tvSeType;
        this.tvSetEnd = tvSetEnd;
        this.tvSetStart = tvSetStart;
        this.view = view;
        this.waveform = waveform;
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind that copies it onto
     * the clickable views; passing null removes those listeners on the next pass.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, com.telrovik.artifact.R.layout.activity_cropping, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null parent and no attachment.
        return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, com.telrovik.artifact.R.layout.activity_cropping, null, false, component);
    }
    @NonNull
    public static ActivityCroppingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCroppingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding type.
        return (ActivityCroppingBinding)bind(component, view, com.telrovik.artifact.R.layout.activity_cropping);
    }
}
