/*
 * Looks up the twelve views of the fra_main_two layout into a bindings array, hands them to
 * FraMainTwoBinding, and routes one click listener to ivTop3 and the three body-title TextViews. A
 * dirty-flag mask guarded by synchronized(this) tracks pending work: bit 0x1 when the listener
 * changes, bit 0x2 after invalidateAll. Setters set bits and request a rebind. executeBindings
 * swaps the mask out under the lock and, when either bit is set, assigns the same listener to all
 * four views.
 */
package com.telrovik.artifact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.BR;
import com.telrovik.artifact.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These IDs fill slots 5 to 11. Slot 0 is the root, and slots 1 to 4 are the views found
        // by tag: ivTop3 and the three title TextViews, whose tags are cleared below.
        sViewsWithIds.put(R.id.statusBarView2, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.iv_top1, 7);
        sViewsWithIds.put(R.id.view_title_bottom1, 8);
        sViewsWithIds.put(R.id.view_title_bottom2, 9);
        sViewsWithIds.put(R.id.view_title_bottom3, 10);
        sViewsWithIds.put(R.id.vp2_two_body, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraMainTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root, four tagged views and seven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FraMainTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not in slot order.
        // For example, slot 7, a TextView, becomes ivTop1, and slot 11 becomes vp2TwoBody.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Only the root and the four views mapped by tag have their tags cleared. The ID-mapped
        // views keep theirs.
        this.ivTop3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBodyTitle1.setTag(null);
        this.tvBodyTitle2.setTag(null);
        this.tvBodyTitle3.setTag(null);
        setRootTag(root);
        // Forces a first pass so all four views get the current listener, which is null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the mask is exactly 0x2 afterward.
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
        // Any other variable ID returns false. A value of the wrong type for BR.onClickListener
        // throws ClassCastException at the cast.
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
        // The order is: store the listener, mark bit 0x1, notify observers, then schedule a rebind
        // that reads the stored value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen as one locked step, so a setter running during the pass sets
        // a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, a listener set after construction leaves the mask at 0x1, and 0x1 & 0x3 is
        // non-zero, so all four views receive it. They share one instance, and onClick gets the
        // clicked view as its argument, which tells the views apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTop3.setOnClickListener(onClickListener);
            this.tvBodyTitle1.setOnClickListener(onClickListener);
            this.tvBodyTitle2.setOnClickListener(onClickListener);
            this.tvBodyTitle3.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
