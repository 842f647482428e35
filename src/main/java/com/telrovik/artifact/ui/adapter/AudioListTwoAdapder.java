/*
 * Lists RecordEntity rows showing the name, formatted creation time and duration. A marker flags
 * the single selected index, and the format icon is picked from the end of the file name.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.util.List;

public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {

    private Context context;

    public AudioListTwoAdapder(Context context, List<RecordEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        // The ad_artist view holds the formatted creation time.
        holder.setText(R.id.ad_artist, VTBStringBaseUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());

        // se defaults to -1, so no row is marked until setSe is called, and the else branch clears
        // the marker on reused holders.
        if (se==position){
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        }else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }

        // Suffix tests are case-sensitive and do not need a dot, so "song.MP3" gets the default
        // icon while "remp3" gets the mp3 icon. getName must be non-null.
        if (mDatas.get(position).getName().endsWith("mp3")){
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
        }else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
        }else if (mDatas.get(position).getName().endsWith("m4a")){
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
        }else if (mDatas.get(position).getName().endsWith("ogg")){
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
        }else if (mDatas.get(position).getName().endsWith("aac")){
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
        }else {
            holder.getImageView( R.id.ad_image).setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
        }

    }

    private int se = -1;

    /**
     * Does not refresh rows; the caller notifies the adapter afterwards.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
