/*
 * Converts dp to pixels by screen density; adding 0.5 before the int cast rounds, so 10dp at
 * density 1.5 gives 15.
 */
package com.jalralio.sdk.utils;

import android.content.Context;

/**
 * 设备相关工具
 */
public class DeviceUtils {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
