/*
 * Sends debug messages to the Android log, writing a null message as the text "null".
 */
package com.aldato.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
