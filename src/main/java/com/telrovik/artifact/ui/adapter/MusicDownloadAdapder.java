/*
 * Lists MusicDbEntity rows for download, showing the chaper value and the formatted time. A marker
 * flags the selected index and a done icon appears once savePath is set. Tapping the download icon
 * reaches the BaseAdapterOnClick only for entries that are not yet saved.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.MusicDbEntity;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public MusicDownloadAdapder(Context context, List<MusicDbEntity> mDatas, int itemLayoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));

        if (se==position){
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        }else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }

        // Visibility is set in both branches because holders are reused; otherwise a saved row's
        // done icon could show on an unsaved one.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at tap time, so a row whose savePath was filled after binding
                // sends no second download request.
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(view, position, mDatas.get(position));
                    }
                }
            }
        });

    }



    /**
     * -1 means no selection; setSe only stores the value, and the caller must notify the adapter.
     */
    private int se = -1;

    public void setSe(int se) {
        this.se = se;
    }
}
