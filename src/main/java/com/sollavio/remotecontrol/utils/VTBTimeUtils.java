/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.sollavio.remotecontrol.utils;

public class VTBTimeUtils {

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
