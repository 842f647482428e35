package com.telrovik.artifact.utils;

import android.content.res.Resources;

/**
 * dp to px with the screen density of the system resources.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
