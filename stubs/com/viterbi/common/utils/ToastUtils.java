/**
 * Stand-in for the base library's ToastUtils: a real short Toast on the application context,
 * which BaseActivity and BaseFragment hand over (utilcode's Utils.getApp() otherwise).
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static void showShort(String msg) {
        Context context = sContext != null ? sContext : Utils.getApp();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
