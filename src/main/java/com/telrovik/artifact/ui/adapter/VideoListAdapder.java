/*
 * Binds video entries to list rows. Each row loads a thumbnail from the entry's URL through Glide
 * and shows the title, the formatted last-modified time and the duration. It then picks a
 * selection icon by comparing the row position with the index stored by setSe. setSe does not
 * notify the adapter, so the caller must refresh the list for a new selection to show.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.VideoListEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.util.List;

public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {
    private Context context;
    /**
     * Selected position. The starting value -1 matches no row, so every row shows the unselected
     * icon until setSe is called.
     */
    private int se = -1;

    public VideoListAdapder(Context context, List<VideoListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The same error drawable serves as the placeholder while loading and as the image on
        // failure, and DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.ad_image, mDatas.get(position).getUrl(), options);

        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        holder.setText(R.id.ad_artist, VTBStringBaseUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Both branches set the icon, so a recycled holder never keeps a selected mark from its
        // earlier position.
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
    }

    /**
     * Only stores the index. For example, setSe(2) puts the selected icon on row 2 once the list
     * rebinds.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
