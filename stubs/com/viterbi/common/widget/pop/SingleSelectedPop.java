/**
 * Stand-in for the base library's SingleSelectedPop: a popup list of names under an anchor; a tap
 * closes it and reports the entry.
 */
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedPop {

    private final Activity mContext;
    private PopupWindow popWindow;

    public SingleSelectedPop(Activity context) {
        this.mContext = context;
    }

    public void showPop(View anchor, final List<SingleSelectedEntity> list, String selectedKey, final BaseAdapterOnClick onClick) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final SingleSelectedEntity entity = list.get(i);
            TextView item = new TextView(mContext);
            item.setText(entity.getName());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(entity.getKey() != null && entity.getKey().equals(selectedKey) ? Color.rgb(0, 122, 255) : Color.BLACK);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    if (onClick != null) {
                        onClick.baseOnClick(v, position, entity);
                    }
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(content);
        popWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popWindow.setOutsideTouchable(true);
        popWindow.setElevation(8 * density);
        popWindow.showAsDropDown(anchor);
    }
}
