package com.allelia.app.mark.utils;

public class StringUtils {

    /** A plain decimal number such as "3", "-1" or "2.5". */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}
