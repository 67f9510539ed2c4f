/*
 * Reads the screen's width and height in pixels from the context's display metrics;
 * ATRNDevicePackage hands both to JavaScript.
 */
package com.dalralia.utils.device;

import android.content.Context;

/** The screen's size in pixels. */
public class ATDeviceHelper {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
