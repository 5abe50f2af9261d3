package com.galvaza.teacher.app.utils;

import java.util.Locale;

/**
 * 计算百分比
 */
public class CalculateUtil {

    private CalculateUtil() {
    }

    /**
     * @return num 占 max 的百分比, 保留一位小数, 如 "80.0"; max 不大于 0 时为 "0.0"
     */
    public static String getPercent(float num, float max) {
        if (max <= 0) {
            return "0.0";
        }
        return String.format(Locale.getDefault(), "%.1f", num * 100f / max);
    }
}
