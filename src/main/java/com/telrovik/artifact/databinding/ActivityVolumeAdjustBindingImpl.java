/*
 * Concrete binding for activity_volume_adjust that locates all views once through mapBindings and
 * keeps the click listener applied to eight of them. setOnClickListener and invalidateAll set bits
 * in mDirtyFlags under a lock on this and request a rebind. executeBindings then copies and clears
 * those bits and, when either bit 0x1 or 0x2 was set, hands the same listener to conSeType,
 * ivBack, ivStartAdd, ivStartReduce, tvPlay, tvSave, tvSaveName and tvStop. The constructor calls
 * invalidateAll, so the listener, null or not, is applied on the first pass.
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

public class ActivityVolumeAdjustBindingImpl extends ActivityVolumeAdjustBinding {

  /**
   * Null because no other layout is included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * View id to bindings-slot table for views reached by id only; slots 0 to 8, the root and the
   * eight clickable views, are absent from it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the indexes the constructor reads: R.id.seek_volume goes to
    // slot 16, and bindings[16] becomes seekVolume.
    sViewsWithIds.put(R.id.statusBarView2, 9);
    sViewsWithIds.put(R.id.tv_se_type, 10);
    sViewsWithIds.put(R.id.constraintLayout2, 11);
    sViewsWithIds.put(R.id.imageView2, 12);
    sViewsWithIds.put(R.id.tv_name_02, 13);
    sViewsWithIds.put(R.id.tv_size, 14);
    sViewsWithIds.put(R.id.textView27, 15);
    sViewsWithIds.put(R.id.seek_volume, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityVolumeAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 sizes the bindings array for indexes 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityVolumeAdjustBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields since nothing observable is tracked; each cast must fit the parameter it
    // feeds, so changing a slot means changing sViewsWithIds too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (com.xw.repo.BubbleSeekBar) bindings[16]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        );
    // Removes the tags from the root and the eight clickable views, the views the library finds by
    // tag.
    this.conSeType.setTag(null);
    this.ivBack.setTag(null);
    this.ivStartAdd.setTag(null);
    this.ivStartReduce.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPlay.setTag(null);
    this.tvSave.setTag(null);
    this.tvSaveName.setTag(null);
    this.tvStop.setTag(null);
    // Records this binding on the root so a later bind call on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings still
        // catches.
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
    // The bit is set under the same lock that executeBindings uses to read and clear, so a
    // listener set during a pass is applied by the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a field change never calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy-and-clear is atomic under the lock. Example: after invalidateAll the copy is 0x2,
      // 0x2 & 0x3 is nonzero, and all eight views get the current listener.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;


    if ((dirtyFlags & 0x3L) != 0) {



        this.conSeType.setOnClickListener(onClickListener);
        this.ivBack.setOnClickListener(onClickListener);
        this.ivStartAdd.setOnClickListener(onClickListener);
        this.ivStartReduce.setOnClickListener(onClickListener);
        this.tvPlay.setOnClickListener(onClickListener);
        this.tvSave.setOnClickListener(onClickListener);
        this.tvSaveName.setOnClickListener(onClickListener);
        this.tvStop.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
