package com.allelia.app.mark.utils;

import android.os.SystemClock;

public class CommUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** True when the click may go ahead: at least 500 ms since the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // a clock not past the last click (it started again) lets the click through
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME || now <= lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
