/*
 * Wraps Android logging behind the constant isDebug switch; error logs keep the caller's tag, and
 * debug logs prefix it with "p8_".
 */
package com.jalralio.sdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "p8";
    public static final Boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }


    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(TAG + "_" + tag, msg);
    }
}
