/*
 * Turns a Throwable raised in an Rx stream into a short toast for the user: handleResponseError
 * tests the exception type branch by branch, and for HTTP failures it hands off to
 * convertStatusCode, which maps the status code to text.
 */
package com.galvaza.teacher.app;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.galvaza.teacher.app.exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 处理 RxJava 中发生的错误,把错误转换成提示信息显示给用户
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Logger.t("Catch-Error").w(t.getMessage());
        // Default text for any throwable that matches none of the branches below.
        String msg = "未知错误";

        if (t instanceof ApiException) {
            msg = t.getMessage();
            // An ApiException with an empty message shows no toast at all.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        // The toast is shown with the application context, not the context that was passed in.
        ArmsUtils.makeText(context.getApplicationContext(), msg);
    }

    /**
     * Example: a 404 yields the missing-address text, while a 502 falls through to the response's
     * own reason phrase from message().
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
