/*
 * Fills one row per product record with its id, name, VIP type, original price and current price,
 * turning each value into text by concatenating it with an empty string.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.AppProductInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;


    public VipInfoAdapter(Context context, List<AppProductInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo info = mDatas.get(position);
        // Concatenating with an empty string makes a number or a null reference show as text, with
        // null appearing as the word null, instead of needing a separate conversion.
        holder.setText(R.id.tvIdValue, "" + info.getId());
        holder.setText(R.id.TvNameValue, "" + info.getProduct_name());
        holder.setText(R.id.TvVipTypeValue, "" + info.getVip_type());
        holder.setText(R.id.TvOriginalPriceeValue, "" + info.getOriginal_price());
        holder.setText(R.id.TvPriceeValue, "" + info.getPrice());
    }
}
