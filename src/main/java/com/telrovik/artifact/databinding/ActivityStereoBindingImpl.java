/*
 * Concrete binding for activity_stereo that resolves 32 view slots, passes them to
 * ActivityStereoBinding and wires one click listener onto five views. Setting the listener,
 * directly or through setVariable, stores it, raises dirty bit 0x1 and schedules a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock. If either 0x1 or the
 * full-invalidate bit 0x2 was set, it applies the current listener to conSeType, ivBack, ivPlay,
 * tvSave and tvSaveName. mDirtyFlags is the only state shared between setters and the bind pass.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityStereoBindingImpl extends ActivityStereoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 31 are found by resource id. Slots 1 to 5 are the views whose binding tags
        // the constructor clears, and these are exactly the five that receive the listener. Slot 0
        // is kept as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 6);
        sViewsWithIds.put(R.id.tv_se_type, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.textView25, 9);
        sViewsWithIds.put(R.id.tv_current, 10);
        sViewsWithIds.put(R.id.tv_duration, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.hlv_scroll, 13);
        sViewsWithIds.put(R.id.ll_wave_content, 14);
        sViewsWithIds.put(R.id.ll_time_counter1, 15);
        sViewsWithIds.put(R.id.waveview, 16);
        sViewsWithIds.put(R.id.tv_name_02, 17);
        sViewsWithIds.put(R.id.textView26, 18);
        sViewsWithIds.put(R.id.tv_current_02, 19);
        sViewsWithIds.put(R.id.tv_duration_02, 20);
        sViewsWithIds.put(R.id.info_02, 21);
        sViewsWithIds.put(R.id.hlv_scroll_02, 22);
        sViewsWithIds.put(R.id.ll_wave_content_02, 23);
        sViewsWithIds.put(R.id.ll_time_counter_02, 24);
        sViewsWithIds.put(R.id.waveview_02, 25);
        sViewsWithIds.put(R.id.tv_name_03, 26);
        sViewsWithIds.put(R.id.lv_seekBar, 27);
        sViewsWithIds.put(R.id.tv_current_total, 28);
        sViewsWithIds.put(R.id.seekBar, 29);
        sViewsWithIds.put(R.id.tv_duration_total, 30);
        sViewsWithIds.put(R.id.container, 31);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStereoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 is the highest slot, 31, plus one. Adding a slot above 31 without raising
        // this count would leave no room for it in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityStereoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Example: the first
        // argument, bindings[3], becomes conSeType, while bindings[7], found through
        // R.id.tv_se_type, becomes tvSeType near the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[31]
            , (com.telrovik.artifact.widget.view.wave2.ObservableScrollView) bindings[13]
            , (com.telrovik.artifact.widget.view.wave2.ObservableScrollView) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.SeekBar) bindings[29]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.telrovik.artifact.widget.view.wave2.WaveformView_1) bindings[16]
            , (com.telrovik.artifact.widget.view.wave2.WaveformView_1) bindings[25]
            );
        // Only the five listener views and mboundView0 carried binding tags, so only their tags
        // are cleared.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass. The five
        // views therefore receive the current listener, which is null at this point, even if
        // setOnClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, which does no harm because executeBindings
                // tests both bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false. A value for this id that is not a
        // View.OnClickListener throws ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Example: flags at 0 become 0x1, and the next pass sees 0x1 & 0x3 = 0x1, so it reapplies
        // the listener to all five views.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        // Several calls before the scheduled pass runs share one rebind, and that pass applies
        // whichever listener was stored last.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a bit raised by a concurrent
        // setter for a later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // A pass with neither bit set does nothing. A pass that has work applies the listener,
        // which may be null, to all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
