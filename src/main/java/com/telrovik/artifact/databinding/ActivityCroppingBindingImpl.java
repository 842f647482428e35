/*
 * Connects the activity_cropping view tree to the fields of ActivityCroppingBinding and pushes one
 * click listener onto eleven of its views. mapBindings fills a 56-slot array. Slot 0 is the root,
 * slots 1 to 11 are the tagged views that receive the listener, and slots 12 to 55 are found by id
 * through sViewsWithIds. The private constructor casts the slots into superclass fields, clears
 * the tags and calls invalidateAll. After that, setOnClickListener raises bit 0x1 and requests a
 * rebind, and executeBindings consumes the dirty bits and assigns the listener.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityCroppingBindingImpl extends ActivityCroppingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 44 ids map to slots 12 to 55; with the 12 tagged slots 0 to 11 they make the 56 used
        // below. iv_play sits here at slot 19, so it is neither tag-cleared nor wired.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 12);
        sViewsWithIds.put(R.id.tv_se_type, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.waveform, 15);
        sViewsWithIds.put(R.id.startmarker, 16);
        sViewsWithIds.put(R.id.endmarker, 17);
        sViewsWithIds.put(R.id.tv_name_02, 18);
        sViewsWithIds.put(R.id.iv_play, 19);
        sViewsWithIds.put(R.id.lv_seekBar, 20);
        sViewsWithIds.put(R.id.tv_current, 21);
        sViewsWithIds.put(R.id.seekBar, 22);
        sViewsWithIds.put(R.id.tv_duration, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.iv_audition, 25);
        sViewsWithIds.put(R.id.linearLayout2, 26);
        sViewsWithIds.put(R.id.starttext, 27);
        sViewsWithIds.put(R.id.linearLayout3, 28);
        sViewsWithIds.put(R.id.endtext, 29);
        sViewsWithIds.put(R.id.view, 30);
        sViewsWithIds.put(R.id.guideline5, 31);
        sViewsWithIds.put(R.id.textView21, 32);
        sViewsWithIds.put(R.id.tv_set_start, 33);
        sViewsWithIds.put(R.id.tv_set_end, 34);
        sViewsWithIds.put(R.id.textView22, 35);
        sViewsWithIds.put(R.id.switch01, 36);
        sViewsWithIds.put(R.id.rg_end, 37);
        sViewsWithIds.put(R.id.rb_end_01, 38);
        sViewsWithIds.put(R.id.rb_end_02, 39);
        sViewsWithIds.put(R.id.rb_end_03, 40);
        sViewsWithIds.put(R.id.rb_end_04, 41);
        sViewsWithIds.put(R.id.rb_end_05, 42);
        sViewsWithIds.put(R.id.rb_end_06, 43);
        sViewsWithIds.put(R.id.textView23, 44);
        sViewsWithIds.put(R.id.switch02, 45);
        sViewsWithIds.put(R.id.rg_start, 46);
        sViewsWithIds.put(R.id.rb_start_01, 47);
        sViewsWithIds.put(R.id.rb_start_02, 48);
        sViewsWithIds.put(R.id.rb_start_03, 49);
        sViewsWithIds.put(R.id.rb_start_04, 50);
        sViewsWithIds.put(R.id.rb_start_05, 51);
        sViewsWithIds.put(R.id.rb_start_06, 52);
        sViewsWithIds.put(R.id.recycler, 53);
        sViewsWithIds.put(R.id.constraintLayout, 54);
        sViewsWithIds.put(R.id.guideline3, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCroppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 must stay one above the highest slot, 55, or storing that slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityCroppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor; for example, the first argument,
        // conAddTo, is slot 9 and the last, waveform, is slot 15. Reordering one list without the
        // other silently swaps views that share a type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (com.telrovik.artifact.widget.view.wave.MarkerCropView) bindings[17]
            , (android.widget.EditText) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioButton) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.SeekBar) bindings[22]
            , (com.telrovik.artifact.widget.view.wave.MarkerCropView) bindings[16]
            , (android.widget.EditText) bindings[27]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[12]
            , (android.widget.Switch) bindings[36]
            , (android.widget.Switch) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[30]
            , (com.telrovik.artifact.widget.view.wave.WaveformCropView) bindings[15]
            );
        // Removes the binding tags from the eleven tagged views and from the root; setRootTag then
        // records this binding on root.
        this.conAddTo.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivEndAdd.setTag(null);
        this.ivEndReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivStartReduce.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBt01.setTag(null);
        this.tvBt02.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit and replaces the all-ones start value; 0x2 & 0x3 is
                // nonzero, so the next pass rewrites all eleven listeners even if none was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.onClickListener, so the caller knows the variable
        // is not part of this layout.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The listener is stored before the bit is raised, so the rebind that follows reads it.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during the pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // For example, the snapshot is 0x2 right after construction and 0x1 after a later
        // setOnClickListener; both pass this mask, while a snapshot of 0 skips the assignments.
        if ((dirtyFlags & 0x3L) != 0) {

            // All eleven views share one listener object, so the receiver tells clicks apart by
            // the View passed to onClick.
            this.conAddTo.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivEndAdd.setOnClickListener(onClickListener);
            this.ivEndReduce.setOnClickListener(onClickListener);
            this.ivStartAdd.setOnClickListener(onClickListener);
            this.ivStartReduce.setOnClickListener(onClickListener);
            this.tvBt01.setOnClickListener(onClickListener);
            this.tvBt02.setOnClickListener(onClickListener);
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
