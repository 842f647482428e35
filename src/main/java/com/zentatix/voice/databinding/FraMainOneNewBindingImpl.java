/*
 * Finds every named view of fra_main_one_new by id and fills the base class's fields from the
 * resulting array, after which there is nothing to bind. The only state is the mDirtyFlags mask.
 * invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports any set bit, and
 * executeBindings clears the mask without touching a view.
 */
package com.zentatix.voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentatix.voice.R;

public class FraMainOneNewBindingImpl extends FraMainOneNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All nineteen views are looked up by id into slots 1 to 19. Slot 0 is the root, and no view
    // is found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView, 1);
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.iv_file, 3);
    sViewsWithIds.put(R.id.rl_all, 4);
    sViewsWithIds.put(R.id.tv_record_time, 5);
    sViewsWithIds.put(R.id.tv_record_setting_show, 6);
    sViewsWithIds.put(R.id.time_coder, 7);
    sViewsWithIds.put(R.id.wavesfv, 8);
    sViewsWithIds.put(R.id.waveview, 9);
    sViewsWithIds.put(R.id.hlv_scroll, 10);
    sViewsWithIds.put(R.id.ll_content, 11);
    sViewsWithIds.put(R.id.audio_progress, 12);
    sViewsWithIds.put(R.id.rl_bottom, 13);
    sViewsWithIds.put(R.id.iv_record_mark, 14);
    sViewsWithIds.put(R.id.iv_record, 15);
    sViewsWithIds.put(R.id.iv_record_off, 16);
    sViewsWithIds.put(R.id.iv_record_on, 17);
    sViewsWithIds.put(R.id.iv_record_control, 18);
    sViewsWithIds.put(R.id.container, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FraMainOneNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 20 slots hold the root plus the nineteen ids, one more than the highest index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  /**
   * Slot numbers here must agree with the id map above. For example, audio_progress was mapped to
   * 12, so bindings[12] is cast to ProgressView_audio.
   */
  private FraMainOneNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zentatix.voice.widget.view.audioEdit.ProgressView_audio) bindings[12]
        , (android.widget.FrameLayout) bindings[19]
        , (com.zentatix.voice.widget.view.audioEdit.ObservableScrollView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.zentatix.voice.widget.view.audioEdit.WaveSurfaceView) bindings[8]
        , (com.zentatix.voice.widget.view.audioEdit.WaveformView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done, and setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings returns true until the first executeBindings runs, because this bit
        // is set.
        mDirtyFlags = 0x1L;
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
        // Nothing is stored here: any id and value are accepted, and true is returned.
        boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole pass, which makes hasPendingBindings false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
