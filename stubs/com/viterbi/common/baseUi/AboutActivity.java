/** Stand-in for the base library's AboutActivity: the app's name and version. */
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 4, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setFitsSystemWindows(true);
        TextView tvTitle = new TextView(this);
        tvTitle.setText("关于我们");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);
        TextView tvName = new TextView(this);
        tvName.setText(appName);
        tvName.setTextColor(Color.BLACK);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvName.setPadding(0, pad * 2, 0, pad / 2);
        root.addView(tvName);
        TextView tvVersion = new TextView(this);
        tvVersion.setText("版本 " + (version == null ? "" : version));
        tvVersion.setTextColor(Color.DKGRAY);
        tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(tvVersion);
        setContentView(root);
    }
}
