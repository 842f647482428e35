/** Stand-in for the base library's LogUtil: writes to the Android log. */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
