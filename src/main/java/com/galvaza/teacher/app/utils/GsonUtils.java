/*
 * Serializes objects to JSON through one shared Gson instance created when the class loads.
 */
package com.galvaza.teacher.app.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
