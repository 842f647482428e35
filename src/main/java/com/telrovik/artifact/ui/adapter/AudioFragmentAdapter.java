/*
 * Lists AudioFragmentEntity rows, each showing a formatted time and a label. A tap on a row's
 * delete icon is passed to the BaseAdapterOnClick given to the constructor, together with the row
 * position and its entity.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;
import android.view.View;

import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.AudioFragmentEntity;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {

    /**
     * May be null, in which case delete taps are ignored.
     */
    private BaseAdapterOnClick onClick;

    public AudioFragmentAdapter(Context context, List<AudioFragmentEntity> list, int itemLayoutId, BaseAdapterOnClick onClick) {
        super(context, list, itemLayoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The time value goes through Integer.valueOf and then to
        // VTBStringUtils.millisecondsConvertToHMS, so it must convert to a whole number.
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(position).getTime())));
        holder.setText(R.id.tv_str, mDatas.get(position).getLabel());
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, so the holder must be rebound after
                // removals for the index to stay valid.
                if (onClick != null) onClick.baseOnClick(view, position, mDatas.get(position));
            }
        });
    }
}
