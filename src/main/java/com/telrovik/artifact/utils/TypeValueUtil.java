package com.telrovik.artifact.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Physical length to pixels.
 */
public class TypeValueUtil {

    /**
     * Millimetres to horizontal pixels.
     */
    public static float getPxByMmX(int mm, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics());
    }
}
