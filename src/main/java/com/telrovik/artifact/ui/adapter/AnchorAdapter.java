/*
 * Shows a list of AnchorEntity values as selectable chips, highlighting the single row whose key
 * equals the adapter's current key. The caller sets the key with setKey and then has to trigger a
 * rebind itself, because setKey does not notify the list.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrovik.artifact.R;
import com.telrovik.artifact.entitys.AnchorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AnchorAdapter extends BaseRecylerAdapter<AnchorEntity> {

    private Context context;
    private String key;

    public AnchorAdapter(Context context, List<AnchorEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getValue());

        // key must be set before the first bind, since equals is called on it. A match gets the
        // green border and blue text; every other row is reset to grey because holders are reused.
        if (key.equals(mDatas.get(position).getKey())){
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_green_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorBlue007));
        }else {
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_grey_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorGrey999));
        }

    }

    /**
     * Changes no rows on its own; a notify call is needed for the new selection to be drawn.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
