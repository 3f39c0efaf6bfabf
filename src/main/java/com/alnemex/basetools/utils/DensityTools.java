package com.alnemex.basetools.utils;

import android.content.Context;

/**
 * Unit conversion with the screen density.
 */
public class DensityTools {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
