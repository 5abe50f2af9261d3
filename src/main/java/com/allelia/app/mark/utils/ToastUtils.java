package com.allelia.app.mark.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showText(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). A reply that comes after the screen has gone shows nothing. */
    public static void showText(Context context, String text, int duration) {
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
