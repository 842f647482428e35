/*
 * Fills the views of fra_main_one from one mapped array and pushes a single listener onto eight
 * clickable views. Changes are recorded in the mDirtyFlags bitmask, which is read and written
 * under synchronized(this). setOnClickListener sets bit 0 and invalidateAll sets bit 1, and each
 * calls requestRebind so that the library later runs executeBindings. That pass takes and clears
 * the mask and reapplies the listener if either bit was set.
 */
package com.telrovik.artifact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

/**
 * Generated implementation for fra_main_one: the click listener is bound to ivTop3, the six
 * shortcut buttons and tvUpData.
 */
public class FraMainOneBindingImpl extends FraMainOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two views in this map are located by id into slots 9 and 10. Slots 1 to 8 are found
    // through the tags that the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_drafts, 9);
    sViewsWithIds.put(R.id.container5, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 is the size of the bindings array: the root, eight tagged views and two found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order is 1 ivTop3, 2 ivRecordLeft, 3 ivRecordRight, 4 to 7 ivRecordD1 to D4, 8 tvUpData,
   * 9 rvDrafts, 10 container5, and 0 the root layout. The zero local field count means no
   * observable objects are tracked.
   */
  private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // mapBindings has already used these tags to find the views, so they are reset to null.
    this.ivRecordD1.setTag(null);
    this.ivRecordD2.setTag(null);
    this.ivRecordD3.setTag(null);
    this.ivRecordD4.setTag(null);
    this.ivRecordLeft.setTag(null);
    this.ivRecordRight.setTag(null);
    this.ivTop3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvUpData.setTag(null);
    setRootTag(root);
    // Runs last so that every field is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 stands for a full refresh. Because executeBindings tests the mask 0x3, the first
        // pass sets the listener even if none was given, and in that case each view gets null.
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
        // Only BR.onClickListener is accepted. Any other id returns false and leaves state
        // untouched, and a value that is not a View.OnClickListener makes the cast throw
        // ClassCastException.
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
    // Several calls made before the pass runs collapse into one executeBindings, which applies the
    // latest listener.
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter racing with this pass sets a fresh bit
    // and schedules another pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // For example, after only setOnClickListener the mask is 0x1, and 0x1 & 0x3 is 1, so all eight
    // views update. After invalidateAll the mask is 0x2, and the views update too.
    if ((dirtyFlags & 0x3L) != 0) {

        // Every view gets the same listener instance, so the listener must tell clicks apart by
        // the view it receives.
        this.ivRecordD1.setOnClickListener(onClickListener);
        this.ivRecordD2.setOnClickListener(onClickListener);
        this.ivRecordD3.setOnClickListener(onClickListener);
        this.ivRecordD4.setOnClickListener(onClickListener);
        this.ivRecordLeft.setOnClickListener(onClickListener);
        this.ivRecordRight.setOnClickListener(onClickListener);
        this.ivTop3.setOnClickListener(onClickListener);
        this.tvUpData.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
