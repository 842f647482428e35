/*
 * Connects RecyclerView's ItemTouchHelper to two small interfaces. The list adapter implements
 * ItemTouchHelperAdapter and receives each move as a pair of adapter positions. Row holders that
 * implement ItemTouchHelperViewHolder are told when a drag picks them up and when it is dropped.
 * The helper reads getMovementFlags first, calls onMove at each step of a drag, and calls
 * onSelectedChanged and clearView around the drag.
 */
package com.telrovik.artifact.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag to reorder rows of an ItemTouchHelperAdapter; the dragged holder is told when
 * it is picked up and dropped.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDelete(int position);

        void onItemChange(int position);

        int getLastSelectItem();
    }

    public interface ItemTouchHelperViewHolder {
        void onItemSelect();

        void onItemClear();
    }

    private final ItemTouchHelperAdapter adapter;

    public MyItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only vertical dragging is allowed, and the swipe flags are 0, so no swipe direction is
        // enabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the adapter has taken the move.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDelete(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // This runs on pickup, for any non-idle state, and holders without the interface are
        // skipped. When the drag ends it is called with the idle state and no holder, so the drop
        // hook is in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelect();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super clears the helper's drag translation and elevation before the holder restores its
        // own look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
