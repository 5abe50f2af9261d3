/*
 * Reads the screen size and converts dp to pixels, using the context's display metrics and
 * returning floats.
 */
package com.allelia.app.mark.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Multiplies dp by the screen density: 16dp at density 1.5 gives 24.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
