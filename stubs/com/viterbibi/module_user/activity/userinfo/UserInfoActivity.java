/** Stand-in for the user module's UserInfoActivity (profile screen): there is no sign-in service here. */
package com.viterbibi.module_user.activity.userinfo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 4, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setFitsSystemWindows(true);
        TextView tvTitle = new TextView(this);
        tvTitle.setText("个人信息");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);
        TextView tvMsg = new TextView(this);
        tvMsg.setText("登录服务暂不可用");
        tvMsg.setTextColor(Color.DKGRAY);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setPadding(0, pad, 0, 0);
        root.addView(tvMsg);
        setContentView(root);
    }
}
