/*
 * Lists audio files as AudioItemBaseEntity rows showing the title, last-modified time and
 * duration. A marker image flags the one selected index, and a format icon is chosen from the
 * entity's type string.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrovik.artifact.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.util.List;

public class AudioListAdapder extends BaseRecylerAdapter<AudioItemBaseEntity> {

    private Context context;

    public AudioListAdapder(Context context, List<AudioItemBaseEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        // The ad_artist view holds the formatted last-modified time, not an artist.
        holder.setText(R.id.ad_artist, VTBStringBaseUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());

        // Only the row at index se gets the filled marker; every other row is set back to the
        // empty one so that reused holders do not keep a stale mark.
        if (se==position){
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        }else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }

        // A string switch needs a non-null type, and matching is exact and case-sensitive. For
        // example "MP3" or "flac" falls to the default icon.
        switch (mDatas.get(position).getType()){
            case "mp3":
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
            case "wav":
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
                break;
            case "m4a":
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
                break;
            case "ogg":
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
                break;
            case "aac":
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
                break;
            default:
                holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
                break;
        }

    }

    /**
     * -1 means no row is selected, so every row shows the unselected marker.
     */
    private int se = -1;

    /**
     * Only stores the index; the caller must notify the adapter, typically for both the old and
     * the new position, to redraw the markers.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
