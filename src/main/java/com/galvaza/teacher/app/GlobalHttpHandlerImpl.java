/*
 * Sits on the network layer's HTTP requests and responses: before a request leaves, it rewrites
 * the URL and attaches two headers, and after a response arrives, it reads the JSON body for codes
 * that end the session. onHttpRequestBefore first uses getNetProtocol to build the URL string,
 * then getNewRequest to copy the request with that URL, a client header holding the encoded app
 * parameter map and a token header taken from UserDao. onHttpResultResponse returns the response
 * it was given unchanged; its only side effect is a logout popup on the top activity.
 */
package com.galvaza.teacher.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.orhanobut.logger.Logger;
import com.galvaza.teacher.BuildConfig;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.global.AppContextInfo;
import com.galvaza.teacher.app.utils.AppUtils;

import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理 http 请求和响应结果的处理类
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context mContext;

    GlobalHttpHandlerImpl(Context context) {
        this.mContext = context;
    }

    /**
     * 检查服务器返回结果，登录失效或在其他地方登录时弹出退出登录提示
     *
     * @param httpResult 服务器返回的结果 (已被框架自动转换为字符串)
     * @param chain
     * @param response   {@link Interceptor.Chain#proceed(Request)} 响应
     * @return 原响应
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        try {
                // Only non-empty bodies that the interceptor recognises as JSON are parsed.
                // getString throws JSONException when flag or msg is missing, and the catch below
                // absorbs it so the response still passes through.
                if (!TextUtils.isEmpty(httpResult) && RequestInterceptor.isJson(response.body().contentType())) {
                JSONObject object = new JSONObject(httpResult);
                String code = object.getString("flag");
                String msg = object.getString("msg");
                // Flags 005 and 006 raise the logout popup with the server's message;
                // requireNonNull throws if no activity is on top.
                if ("005".equals(code) || "006".equals(code)) {
                    AppUtils.logoutPop(Objects.requireNonNull(AppManager.getAppManager().getTopActivity()),
                            msg);
                }

                // A flag of 0 is otherwise a normal result, so here only a message saying the
                // account logged in elsewhere raises the popup.
                if("0".equals(code) && msg.contains("其他地方登录")){
                    AppUtils.logoutPop(Objects.requireNonNull(AppManager.getAppManager().getTopActivity()),
                            msg);
                }

            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 这里可以在请求服务器之前拿到 {@link Request}
     * 给 {@link Request} 统一添加 client 和 token 请求头
     *
     * @param chain
     * @param request
     * @return 新的请求
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // HttpUrl.parse returns null for an unparseable string, and requireNonNull turns that into
        // an exception.
        HttpUrl originalUrl = HttpUrl.parse(getNetProtocol(request));
        return getNewRequest(request, Objects.requireNonNull(originalUrl));
    }

    // debug 包下把 https 换成 http
    private String getNetProtocol(Request request) {
        HttpUrl httpSUrl = request.url();
        HttpUrl.Builder builder = httpSUrl.newBuilder();
        httpSUrl = builder.build();
        String url = httpSUrl.toString();
        return BuildConfig.DEBUG ? url.replace("https://", "http://") : url;
    }


    private Request getNewRequest(Request request, HttpUrl originalUrl) {
        Map<String, Object> params = AppContextInfo.getInstance().getParamsMap();
        String json = new Gson().toJson(params);
        Logger.d(json);
        // The JSON is logged both before and after encoding; only the encoded form goes into the
        // client header.
        json = AppUtils.getValueEncoded(json);
        Logger.d(json);
        // addHeader appends rather than replaces, so a request that already carries a client or
        // token header ends up with two values for it.
        return request.newBuilder()
                .addHeader("client", json)
                .addHeader("token", UserDao.getInstance().getUserToken())
                .url(originalUrl)
                .build();
    }
}
