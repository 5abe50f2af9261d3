package com.allelia.app.mark.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 for an empty or unreadable one. */
    public static long getLongTime(String time) {
        if (time == null || time.length() == 0) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
