package com.telrovik.artifact.utils;

import android.util.Base64;

/**
 * Base64 without line breaks, as the speech service expects.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
