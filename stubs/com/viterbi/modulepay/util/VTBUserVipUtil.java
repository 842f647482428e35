/**
 * Stand-in for the pay module's VTBUserVipUtil: nobody is a member (tests may say otherwise with
 * setVipForTest); each function is free once per screen, after that the member screen opens.
 */
package com.viterbi.modulepay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.viterbi.modulepay.activity.VipActivity;

public class VTBUserVipUtil {

    private static final String FILE_NAME = "vtb_vip_free";
    private static boolean vip;

    public static void setVipForTest(boolean isVip) {
        vip = isVip;
    }

    public static boolean isVip() {
        return vip;
    }

    public static boolean needShowVip() {
        return true;
    }

    public static boolean useFunctionWithFirstFree(Activity activity) {
        if (isVip()) {
            return true;
        }
        SharedPreferences sp = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String key = activity.getClass().getName();
        int used = sp.getInt(key, 0);
        if (used == 0) {
            sp.edit().putInt(key, used + 1).apply();
            return true;
        }
        activity.startActivity(new Intent(activity, VipActivity.class));
        return false;
    }
}
