package com.telrovik.artifact.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers.
 */
public class VTBTimeUtils {

    /**
     * The current time as digits (year to millisecond), used to make file names unique.
     */
    public static String currentDateParserLong() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
