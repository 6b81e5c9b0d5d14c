/*
 * Writes each message at debug level under the fixed tag kforest.
 */
package com.bellanex.bks.kforest;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.d("kforest", message);
    }
}
