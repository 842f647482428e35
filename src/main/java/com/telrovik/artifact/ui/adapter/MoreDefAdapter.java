/*
 * Shows a menu grid in which row i pairs the i-th title string with the i-th image resource from a
 * second list.
 */
package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import com.telrovik.artifact.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MoreDefAdapter extends BaseRecylerAdapter<String> {

    private List<String> listName;
    private List<Integer> ivList;

    public MoreDefAdapter(Context context , int itemLayoutId, List<Integer> ivList, List<String> mDatas) {
        super(context, mDatas, itemLayoutId);
        this.ivList = ivList;
        // Refers to the same list as mDatas, so the titles and the row count come from one source.
        this.listName = mDatas;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, final int position) {
        myRecylerViewHolder.setText(R.id.tv_item_more_show_title, listName.get(position));
        // ivList is read with the same index, so it must have at least as many entries as the
        // title list.
        myRecylerViewHolder.setImageResource(R.id.iv_item_more_show, ivList.get(position));
    }

}
