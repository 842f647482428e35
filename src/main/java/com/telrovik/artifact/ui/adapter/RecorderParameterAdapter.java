/*
 * Shows SingleSelectedEntity options as rows and colours the name of the one whose key matches the
 * current key. Both states use a white background, so only the text colour shows the selection,
 * and setKey needs a separate notify to redraw.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.telrovik.artifact.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class RecorderParameterAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {

    private Context context;
    private String key;

    public RecorderParameterAdapter(Context context, List<SingleSelectedEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        // A null or empty key matches nothing, so every row gets grey text. For example, key
        // "44100" colours only the entry with that key blue.
        if (!StringUtils.isEmpty(key) && key.equals(mDatas.get(position).getKey())){
            holder.getView(R.id.con_se).setBackgroundResource(R.color.white);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorBlue007));
        }else {
            holder.getView(R.id.con_se).setBackgroundResource(R.color.white);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorGrey999));
        }

    }

    /**
     * Stores the key without refreshing any rows.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
