/*
 * Connects the onClickListener variable of ActivityAudioToTextBinding to eleven clickable views of
 * the activity_audio_to_text layout, using AndroidX data binding. Construction runs mapBindings
 * over the root to fill 29 slots, passes them by position to the superclass constructor, clears
 * the binding tags on the twelve tag-located views and attaches the binding to the root.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings later takes and clears the bits and, when either bit is set, gives the
 * same listener to all eleven views.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityAudioToTextBindingImpl extends ActivityAudioToTextBinding {

    /**
     * No included layouts carry their own bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 to 28. For example, tv_save_name goes to slot 13, which the
     * superclass receives as tvSaveName. Slots 1 to 11 have no entry and are found by their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBarView2, 12);
        sViewsWithIds.put(R.id.tv_save_name, 13);
        sViewsWithIds.put(R.id.tv_se_type, 14);
        sViewsWithIds.put(R.id.constraintLayout2, 15);
        sViewsWithIds.put(R.id.cardView2, 16);
        sViewsWithIds.put(R.id.et_context, 17);
        sViewsWithIds.put(R.id.tv_size, 18);
        sViewsWithIds.put(R.id.lv_seekBar, 19);
        sViewsWithIds.put(R.id.tv_current_total, 20);
        sViewsWithIds.put(R.id.seekBar, 21);
        sViewsWithIds.put(R.id.tv_duration_total, 22);
        sViewsWithIds.put(R.id.constraintLayout3, 23);
        sViewsWithIds.put(R.id.guideline10, 24);
        sViewsWithIds.put(R.id.guideline11, 25);
        sViewsWithIds.put(R.id.guideline12, 26);
        sViewsWithIds.put(R.id.guideline8, 27);
        sViewsWithIds.put(R.id.textView3, 28);
    }
    /**
     * Slot 0, the root ConstraintLayout; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioToTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 covers slots 0 to 28. The local field count of 0 matches onFieldChange,
        // which watches nothing.
        this(bindingComponent, root, 0, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));

    }

    private ActivityAudioToTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                           , Object[] bindings) {
        // The order must match the superclass constructor parameters: slot 1 is ivBack, slot 2
        // conSeType, slot 3 tvSave, slot 4 ivClear and so on. A slot whose view has another type
        // fails the cast with ClassCastException.
        super(bindingComponent, root, localFieldCount
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.EditText) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.SeekBar) bindings[21]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the binding tags on all twelve tag-located slots, 0 to 11. tvSaveName and the
        // other id-located views keep their tags. setRootTag then links this binding to the root
        // view.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivClear.setTag(null);
        this.ivCopy.setTag(null);
        this.ivPlay.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopy.setTag(null);
        this.tvCropping.setTag(null);
        this.tvDubbing.setTag(null);
        this.tvSave.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees flag 0x2 and applies the listener, which is null at
        // this point, to every clickable view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs; 0x2 alone passes the 0x3 mask, so the listeners are
            // reapplied in full.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles only BR.onClickListener; any other id returns false. A non-listener value throws
        // ClassCastException at the cast, while null removes the listener on the next pass.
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
        // The field is written outside the lock, but its dirty bit is set under it, so
        // executeBindings reads the value after taking the bits.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies bindable observers first, then asks the base class to schedule executeBindings.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs during this pass leaves a
        // new bit and another rebind, instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, which is
        // non-zero, so the views are bound; once the flags are cleared, a pass with 0 skips the
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

            // One shared listener serves all eleven views, so it has to tell them apart itself,
            // for example by the id of the clicked view.
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivClear.setOnClickListener(onClickListener);
            this.ivCopy.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.ivShare.setOnClickListener(onClickListener);
            this.tvCopy.setOnClickListener(onClickListener);
            this.tvCropping.setOnClickListener(onClickListener);
            this.tvDubbing.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvShare.setOnClickListener(onClickListener);
        }
    }
    /**
     * The initialiser sets every bit once super() returns; the constructor's invalidateAll then
     * narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
