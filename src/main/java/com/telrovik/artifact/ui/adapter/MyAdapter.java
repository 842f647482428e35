/*
 * Drives a list with two fixed header rows, at positions 0 and 1, followed by one album row per
 * string in mDatas, so album row p reads list index p - 2. Album rows reveal a delete button by
 * scrolling the row view left with a 200 ms animator, and the delete text removes the row. The
 * outer field lastSelectPos makes sure only one row stays open: opening, dragging or releasing a
 * row updates it, and the previously open row is rebound, which scrolls it closed again. Moves and
 * deletes from the touch helper callback edit mDatas with the same offset of 2.
 */
package com.telrovik.artifact.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ItemViewHolder> implements MyItemTouchHelperCallback.ItemTouchHelperAdapter {
    public static final int ITEM_TYPE_SINGLE_MATERIAL = 0;
    public static final int ITEM_TYPE_ALBUM_TITLE = 1;
    public static final int ITEM_TYPE_ALBUM_ITEM = 2;

    /**
     * Replaced by the list given to the constructor, which is then edited in place by moves and
     * deletes.
     */
    private List<String> mDatas = new ArrayList<>();
    public Context mContext;

    /**
     * 上一个选中的位置, 同一时间只能选中一个
     */
    private int lastSelectPos = -1;

    public MyAdapter(Context context, List<String> list) {
        super();
        mContext = context;
        this.mDatas = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(null, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only album rows are bound; the two header rows get no data.
        int type = getItemViewType(position);
        if (type == MyAdapter.ITEM_TYPE_ALBUM_ITEM) {
            // The last album row (list index mDatas.size() - 1) hides its divider; the others show
            // it again, since holders are reused.
            if (position - 2 == mDatas.size() - 1) {
                holder.mDivider.setVisibility(View.GONE);
            } else {
                holder.mDivider.setVisibility(View.VISIBLE);
            }
            holder.mAlbumTitle.setText(mDatas.get(position - 2));
            // A recycled or rebound holder may still be scrolled open, so it is snapped shut and
            // its open icon is shown again. Rebinding lastSelectPos relies on this to close the
            // previous row.
            if (holder.itemView.getScrollX() != 0) {
                holder.itemView.scrollTo(0, 0);
                holder.mAlbumDeleteIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the two header rows.
        return mDatas == null ? 2 : (mDatas.size() + 2);
    }

    /**
     * Example: dragging from adapter position 3 to 5 swaps list indices 1 and 3.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Positions are adapter positions; the list index is 2 less, for the header rows.
        Collections.swap(mDatas, fromPosition - 2, toPosition - 2);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDelete(int position) {
        // Removes at the adapter position less the offset of 2, as the bind above reads it.
        mDatas.remove(position - 2);
        notifyItemRemoved(position);
    }

    /**
     * Rebinds the given row, which closes it through the scroll reset in onBindViewHolder.
     */
    @Override
    public void onItemChange(int lastSelectPos) {
        notifyItemChanged(lastSelectPos);
    }

    @Override
    public int getLastSelectItem() {
        return lastSelectPos;
    }

    /**
     * Positions 0 and 1 are fixed to the two header types, and every later position is an album
     * item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return MyAdapter.ITEM_TYPE_SINGLE_MATERIAL;
        else if (position == 1)
            return MyAdapter.ITEM_TYPE_ALBUM_TITLE;
        else
            return MyAdapter.ITEM_TYPE_ALBUM_ITEM;
    }

    /**
     * Builds its listeners from the view type passed in, so only album-item holders get the
     * animator and the delete handlers that startAnimation and the select and clear callbacks use.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements MyItemTouchHelperCallback.ItemTouchHelperViewHolder {
        ImageView mAlbumIcon;
        TextView mAlbumTitle;
        ImageView mAlbumDeleteIv;
        TextView mAlbumDeleteTv;
        TextView mDivider;
        ImageView mSingleMaterialGoIv;

        /**
         * 控制item的滑动动画方向
         */
        int mDirection = -1;

        /**
         * 记录item左滑出现的删除按钮滑过的距离, 在动画过程中只计算一次
         */
        int mAnimDistance;

        /**
         * item左滑动画
         */
        ValueAnimator mAnimator;

        public ItemViewHolder(View itemView, int itemType) {
            super(itemView);

            initView(itemType);

            initListener(itemType);
        }

        private void initView(int itemType) {
        }

        /**
         * 开始滑动动画
         *
         * @param direction 动画方向 -1:右滑 1:左滑
         */
        public void startAnimation(int direction) {
            // Sets the direction before starting, because the update and start listeners read
            // mDirection to choose which way to scroll.
            mDirection = direction;
            mAnimator.start();
        }

        /**
         * 初始化listener
         */
        private void initListener(int itemType) {
            switch (itemType) {
                case ITEM_TYPE_SINGLE_MATERIAL:
                    mSingleMaterialGoIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;
                case ITEM_TYPE_ALBUM_TITLE:
                    break;
                case ITEM_TYPE_ALBUM_ITEM:
                    // The animator runs a fraction from 0 to 1 and is created only for album
                    // items.
                    mAnimator = ValueAnimator.ofFloat(0.f, 1.f);
                    mAnimator.setInterpolator(new DecelerateInterpolator());
                    mAnimator.setDuration(200);
                    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Example: with mAnimDistance 120 and fraction 0.5, opening scrolls to
                            // 60 and closing scrolls to 60 as well. Opening ends at 120 and
                            // closing ends at 0.
                            float fraction = animation.getAnimatedFraction();
                            if (mDirection == 1) {//说明向左滑动, 出现删除
                                itemView.scrollTo((int) (fraction * mAnimDistance), 0);
                            } else {
                                itemView.scrollTo((int) ((1 - fraction) * mAnimDistance), 0);
                            }
                        }
                    });
                    mAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mDirection == -1) {
                                mAlbumDeleteIv.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The width of the delete text is measured on the first start, when
                            // layout has run, and reused after that.
                            if (mAnimDistance <= 0) {
                                mAnimDistance = mAlbumDeleteTv.getWidth();
                            }
                            if (mDirection == 1) {
                                mAlbumDeleteIv.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Closes a different open row by rebinding it, opens this one, and records it
                    // as the single selected row.
                    mAlbumDeleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lastSelectPos >= 0 && lastSelectPos != getAdapterPosition()) {
                                notifyItemChanged(lastSelectPos);//撤消上一个选中状态
                            }
                            startAnimation(1);
                            lastSelectPos = getAdapterPosition();
                        }
                    });

                    // Deletes at the holder's current adapter position, which onItemDelete maps to
                    // list index position - 2.
                    mAlbumDeleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemDelete(getAdapterPosition());
                        }
                    });
                    break;
            }
        }

        /**
         * Called when a drag starts: hides the open icon and closes any other row that was
         * previously open.
         */
        @Override
        public void onItemSelect() {
            mAlbumDeleteIv.setVisibility(View.GONE);
            if (lastSelectPos != getAdapterPosition()) {
                onItemChange(lastSelectPos);
            }
        }

        /**
         * Called when a drag ends: records this row as selected, and shows the open icon only if
         * the row is not already scrolled open.
         */
        @Override
        public void onItemClear() {
            lastSelectPos = getAdapterPosition();
            if (itemView.getScrollX() != 0) {
                mAlbumDeleteIv.setVisibility(View.GONE);
            } else {
                mAlbumDeleteIv.setVisibility(View.VISIBLE);
            }
        }
    }
}
