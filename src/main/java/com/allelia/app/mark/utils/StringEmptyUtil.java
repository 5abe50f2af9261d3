/*
 * Null and length zero count as empty; a string of only spaces does not.
 */
package com.allelia.app.mark.utils;

public class StringEmptyUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
