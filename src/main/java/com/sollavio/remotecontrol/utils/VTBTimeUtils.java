package com.sollavio.remotecontrol.utils;

public class VTBTimeUtils {

    /** The current time in epoch milliseconds. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
