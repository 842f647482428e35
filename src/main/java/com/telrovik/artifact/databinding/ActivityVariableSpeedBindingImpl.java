/*
 * Concrete binding for activity_variable_speed: it finds every view once through mapBindings, then
 * keeps its one bindable value, the click listener, applied to five views. Its shared state is
 * mDirtyFlags, guarded by synchronizing on this. setOnClickListener and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears the bits and, if 0x1 or 0x2 was set,
 * gives the listener to conSeType, ivBack, ivPlay, tvSave and tvSaveName. The constructor ends
 * with invalidateAll, so the first pass always runs.
 */
package com.telrovik.artifact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class ActivityVariableSpeedBindingImpl extends ActivityVariableSpeedBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array for views found by id alone; slots 0 to 5,
   * used for the root and the five clickable views, are not in this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index the constructor reads: R.id.seekBar_tone goes to slot
    // 18, and bindings[18] is passed on as seekBarTone.
    sViewsWithIds.put(R.id.statusBarView2, 6);
    sViewsWithIds.put(R.id.tv_se_type, 7);
    sViewsWithIds.put(R.id.constraintLayout2, 8);
    sViewsWithIds.put(R.id.imageView2, 9);
    sViewsWithIds.put(R.id.tv_name_02, 10);
    sViewsWithIds.put(R.id.lv_seekBar, 11);
    sViewsWithIds.put(R.id.tv_current_total, 12);
    sViewsWithIds.put(R.id.seekBar, 13);
    sViewsWithIds.put(R.id.tv_duration_total, 14);
    sViewsWithIds.put(R.id.textView27, 15);
    sViewsWithIds.put(R.id.seek_speed, 16);
    sViewsWithIds.put(R.id.textView28, 17);
    sViewsWithIds.put(R.id.seekBar_tone, 18);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityVariableSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 sizes the bindings array, one slot for each index from 0 to 18 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityVariableSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because no observable object is tracked; each cast must match the
    // base-constructor parameter it feeds, so moving a slot here needs the same move in
    // sViewsWithIds.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.SeekBar) bindings[13]
        , (com.xw.repo.BubbleSeekBar) bindings[18]
        , (com.xw.repo.BubbleSeekBar) bindings[16]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags on the root and the clickable views, which the library uses to find views
    // that receive bindings.
    this.conSeType.setTag(null);
    this.ivBack.setTag(null);
    this.ivPlay.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSave.setTag(null);
    this.tvSaveName.setTag(null);
    // Stores this binding on the root view so a later bind call on that view can find it.
    setRootTag(root);
    // Marks the state dirty so the first pass applies the listener, even a null one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of OR-ing them; bit 0x2 alone is enough because
        // executeBindings tests the mask 0x3.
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
    this.mOnClickListener = OnClickListener;
    // The field is written before the bit is set under the lock, so a listener set while a pass
    // runs is still picked up by the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observable fields are registered, so no field change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags under one lock, so bits set after this wait for the next pass.
      // Example: after setOnClickListener the copy is 0x1, and 0x1 & 0x3 is nonzero, so the
      // listener is applied.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;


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
