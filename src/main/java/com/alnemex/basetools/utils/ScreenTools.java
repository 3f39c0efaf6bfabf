package com.alnemex.basetools.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenTools {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
