/** Part of the base-library stand-in: the plain page (a title and lines of text) that its screens show. */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlainPage {

    /** A white page with a bold title and the lines below it; screens may add more views. */
    public static LinearLayout create(Activity activity, String title, String... lines) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setFitsSystemWindows(true);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);
        for (String line : lines) {
            TextView tvLine = new TextView(activity);
            tvLine.setText(line);
            tvLine.setTextColor(Color.DKGRAY);
            tvLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLine.setPadding(0, pad, 0, 0);
            root.addView(tvLine);
        }
        activity.setContentView(root);
        return root;
    }
}
