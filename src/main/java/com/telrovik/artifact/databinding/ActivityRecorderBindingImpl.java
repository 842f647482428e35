/*
 * Wires the recorder layout's views into the abstract binding and applies its single click
 * listener to eleven of them. The constructor maps the inflated tree into a 39-slot array and
 * casts each slot into the superclass constructor. It then clears the tags of the tag-located
 * views and schedules a first binding pass. setOnClickListener and setVariable record a dirty bit
 * and request a rebind. executeBindings later takes and clears the bits under the instance lock
 * and sets the same listener on every clickable view.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityRecorderBindingImpl extends ActivityRecorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 12);
        sViewsWithIds.put(R.id.constraintLayout2, 13);
        sViewsWithIds.put(R.id.constraintLayout4, 14);
        sViewsWithIds.put(R.id.swc_noise, 15);
        sViewsWithIds.put(R.id.swc_dnd_mode, 16);
        sViewsWithIds.put(R.id.tv_vocal_tract, 17);
        sViewsWithIds.put(R.id.tv_hz, 18);
        sViewsWithIds.put(R.id.tv_kbs, 19);
        sViewsWithIds.put(R.id.tv_noise, 20);
        sViewsWithIds.put(R.id.txt_name, 21);
        sViewsWithIds.put(R.id.frameLayout2, 22);
        sViewsWithIds.put(R.id.record, 23);
        sViewsWithIds.put(R.id.recording_view, 24);
        sViewsWithIds.put(R.id.txt_progress, 25);
        sViewsWithIds.put(R.id.linearLayout5, 26);
        sViewsWithIds.put(R.id.frameLayout, 27);
        sViewsWithIds.put(R.id.btn_record_delete, 28);
        sViewsWithIds.put(R.id.btn_record, 29);
        sViewsWithIds.put(R.id.tv_recorder, 30);
        sViewsWithIds.put(R.id.con_banzou, 31);
        sViewsWithIds.put(R.id.textView45, 32);
        sViewsWithIds.put(R.id.textView46, 33);
        sViewsWithIds.put(R.id.switch_banzou, 34);
        sViewsWithIds.put(R.id.tv_banzou_volume, 35);
        sViewsWithIds.put(R.id.seekBar_01, 36);
        sViewsWithIds.put(R.id.view6, 37);
        sViewsWithIds.put(R.id.tv_banzou_name, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots cover indices 0 through 38, one for each view referenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lines up with a superclass parameter by position; for example, slot 10
        // becomes btnAudition and slot 1 becomes ivBack. The order here must track the parameter
        // list exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telrovik.artifact.widget.view.recorderWave.WaveformRecorderView) bindings[23]
            , (com.telrovik.artifact.widget.view.recorderWave.RecordingWaveformView) bindings[24]
            , (android.widget.SeekBar) bindings[36]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[12]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[37]
            );
        // Clears the tags of the eleven tag-located views after mapping, so they no longer carry
        // binding markers.
        this.btnAudition.setTag(null);
        this.ivBack.setTag(null);
        this.ivBanzouDelete.setTag(null);
        this.ivWarn.setTag(null);
        this.llParameter.setTag(null);
        // Slot 0 is the layout root, which is kept here but not exposed as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBanzou.setTag(null);
        this.tvCropping.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        this.tvToBud.setTag(null);
        this.tvTotext.setTag(null);
        setRootTag(root);
        // The flag field initializer has set every bit after super returned. invalidateAll
        // replaces that with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 mask, so
                // the listener is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed, including the one queued by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener variable is known here; any other id returns false. A value for
        // this id that is not a View.OnClickListener fails the cast with ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change, so the next pass reapplies it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change now; the views change only when
        // the rebind runs.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a listener set during this
            // pass raises a new bit. It is then applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all eleven views get the same reference even if the field is
        // reassigned mid-pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after only invalidateAll the flags are 0x2, and after a later
        // setOnClickListener they may be 0x3. Both give a non-zero result against 0x3. Passing a
        // null listener clears the click handler of each view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAudition.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivBanzouDelete.setOnClickListener(onClickListener);
            this.ivWarn.setOnClickListener(onClickListener);
            this.llParameter.setOnClickListener(onClickListener);
            this.tvBanzou.setOnClickListener(onClickListener);
            this.tvCropping.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvToBud.setOnClickListener(onClickListener);
            this.tvTotext.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
