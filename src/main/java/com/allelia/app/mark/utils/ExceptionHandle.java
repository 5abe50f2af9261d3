/*
 * Maps a request failure to a ResponeThrowable that holds the cause, a message for the user and,
 * for HTTP errors, the status code. The checks run in order and the first matching type wins. A
 * failure of any other type gets the generic message and keeps code 0.
 */
package com.allelia.app.mark.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a message for the user.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof HttpException) {
            // Only this branch sets code. For example, a 404 reply gives code 404 and puts that
            // number inside the message.
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误(" + ex.code + ")";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.message = "网络连接错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex.message = "数据解析错误";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause) {
            super(cause);
        }
    }
}
