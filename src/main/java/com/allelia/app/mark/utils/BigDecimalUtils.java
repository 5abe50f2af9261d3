package com.allelia.app.mark.utils;

import java.math.BigDecimal;

/** Exact decimal sums of scores held as strings. */
public class BigDecimalUtils {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }
}
