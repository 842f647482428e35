/*
 * Wires the onClickListener binding variable onto five clickable views of an activity screen,
 * using the AndroidX data binding pattern of dirty flags and deferred rebinds. The public
 * constructor lets mapBindings walk the root view and fill a 31-slot array, finding views either
 * by id through sViewsWithIds or by their binding tags. It then hands those slots, in a fixed
 * order, to the superclass constructor. setOnClickListener and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and, if any is set, pushes the current listener to the five views.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityAudioNoiseBindingImpl extends ActivityAudioNoiseBinding {

    /**
     * No included layouts carry their own bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array, covering slots 6 to 30. Slots 0
     * to 5 have no entry, so mapBindings finds those views by their binding tags, which the
     * constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
    }
    /**
     * Slot 0 of the bindings array, the root ConstraintLayout; it is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioNoiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must be one more than the highest slot index, 30, in sViewsWithIds. The
        // local field count of 0 matches onFieldChange, which watches nothing.
        this(bindingComponent, root, 0, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));

    }

    private ActivityAudioNoiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                          , Object[] bindings) {
        // Views are matched by position, so each cast must fit the view at that slot; a view of
        // another type throws ClassCastException here, at construction.
        super(bindingComponent, root, localFieldCount
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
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
        // Clears the binding tags on the tag-located views (slots 0 to 5); setRootTag then
        // attaches this binding to the root so later lookups on the root find it.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees flag 0x2 and applies the listener, which is
        // still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them; 0x2 alone still passes the 0x3 mask in
            // executeBindings, so every listener is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, for example 0x1 after setOnClickListener,
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.onClickListener and returns false for any other id. A value of another
        // type throws ClassCastException at the cast. Null is allowed and removes the listener
        // from the views on the next pass.
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property before the rebind is scheduled.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The mask covers both flags. For example, flags 0x1 give 0x1 & 0x3 = 1, so the listeners
        // are reapplied; flags 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener, so the listener must tell them apart itself, for
            // example by view id.
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    /**
     * Java runs this initialiser after super() returns and before the constructor body, so all
     * bits are set until invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
