/*
 * Lists RecordEntity drafts, each row showing text, a singer label, a file type taken from the
 * path and a size line. Taps on a row's play icon and its menu icon go to a DraftClick listener
 * set with setDraftClick; with no listener set, both taps do nothing.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DraftAdapter extends BaseRecylerAdapter<RecordEntity> {
    private DraftClick draftClick;
    /**
     * The list comes after the layout id here but is passed to the parent in its own order.
     */
    public DraftAdapter(Context context , int itemLayoutId, List<RecordEntity> mDatas) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, final int position) {
        myRecylerViewHolder.setText(R.id.tv_item_draft_name, mDatas.get(position).getText());
        myRecylerViewHolder.setText(R.id.tv_item_draft_time, "歌手:" + mDatas.get(position).getName());
        // The type is everything after the last dot in the path. With no dot, lastIndexOf gives
        // -1, so substring(0) shows the whole path; for example "/a/b.mp3" gives "mp3".
        myRecylerViewHolder.setText(R.id.tv_item_draft_class, "类型:" + mDatas.get(position).getPath().substring(mDatas.get(position).getPath().lastIndexOf(".") + 1));
        // A createTime above 0 is shown as is, and anything else becomes "<1". For example, 3
        // shows "大小:3MB" and 0 shows "大小:<1MB".
        myRecylerViewHolder.setText(R.id.tv_item_draft_capacity, "大小:" + (mDatas.get(position).getCreateTime() > 0 ? mDatas.get(position).getCreateTime() : "<1") + "MB");
        final ImageView ivStart = myRecylerViewHolder.getHolderView().findViewById(R.id.iv_item_draft_start);

        // The position is captured at bind time, so the listener reports the index this holder was
        // last bound with.
        ivStart.setOnClickListener(v -> {
            if (draftClick != null)
                draftClick.imageStart(position);
        });

        ImageView imageAll = myRecylerViewHolder.getHolderView().findViewById(R.id.iv_item_draft_all);
        // The whole row view is passed so the listener can anchor a menu to it.
        imageAll.setOnClickListener(view -> {
            if (draftClick != null)
                draftClick.menuOpen(myRecylerViewHolder.itemView, position);
        });
    }

    public interface DraftClick {
        void menuOpen(View view, int position);

        void imageStart(int position);
    }

    public void setDraftClick(DraftClick draftClick) {
        this.draftClick = draftClick;
    }

}
