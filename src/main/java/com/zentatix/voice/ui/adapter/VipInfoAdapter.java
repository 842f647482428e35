/*
 * Binds each AppProductInfo to a row by writing its id, product name, VIP type, original price and
 * price into five text views. String concatenation turns each value into text before setText, so
 * numeric fields show as digits and a null field shows as the word null.
 */
package com.zentatix.voice.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.zentatix.voice.R;
import com.zentatix.voice.entitys.AppProductInfo;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {

    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo appProductInfo = mDatas.get(position);

        holder.setText(R.id.tvIdValue, appProductInfo.getId() + "");
        holder.setText(R.id.TvNameValue, appProductInfo.getProduct_name() + "");
        holder.setText(R.id.TvVipTypeValue, appProductInfo.getVip_type() + "");
        holder.setText(R.id.TvOriginalPriceeValue, appProductInfo.getOriginal_price() + "");
        holder.setText(R.id.TvPriceeValue, appProductInfo.getPrice() + "");
    }
}
