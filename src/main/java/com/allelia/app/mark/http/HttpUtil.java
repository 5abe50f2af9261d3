/*
 * Builds and caches the Retrofit proxies that implement APIInterface. A lazily created singleton
 * holds one proxy rooted at BASEURL and, on demand, a second rooted at the MarkService path under
 * MARKURL. Both are built from one OkHttpClient.Builder with 5-second timeouts and header logging,
 * and share one callback executor. Callers go through getInstance() and then getApiInterface() or
 * getApiInterfaceTo(); the clear methods drop cached proxies so the next access rebuilds them.
 */
package com.allelia.app.mark.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {
    public static String MARKURL = System.getProperty("server.url", "http://127.0.0.1:8090/");//评阅系统

    /**
     * Computed once when the class loads, so assigning MARKURL later does not change it, and a
     * proxy that is already built keeps its base.
     */
    public static String BASEURL = MARKURL + "cloudSoo/";


    private static HttpUtil httpUtil;
    private APIInterface apiInterface;
    private APIInterface apiInterfaceTo;

    /**
     * Static, but replaced on every getOtherRetrofit call.
     */
    private static Retrofit otherRetrofit;
    // replies reach the callbacks on the main thread, as Retrofit does on a device, on any host
    private static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
    /**
     * Applied to the connect and read timeouts; the write timeout is left at OkHttp's default.
     */
    private final int DEFAULT_TIMEOUT = 5;//超时秒数


    /**
     * Kept as a field so getOtherRetrofit builds its client with the same timeouts and
     * interceptor.
     */
    private final OkHttpClient.Builder builder;

    public HttpUtil() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines and headers but not bodies, so the jsonstr
        // payloads stay out of the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        //1创建okhttpbuild 统一几个url的连接时间
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL).client(builder.build()).callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(APIInterface.class);
    }

    /**
     * synchronized so concurrent first calls create only one instance; after clearApiInterface
     * nulls httpUtil, the next call builds a fresh one.
     */
    public static synchronized HttpUtil getInstance() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    public APIInterface getApiInterface() {
        return apiInterface;
    }

    /**
     * Rebuilds the MarkService proxy on this instance every time it is called, then returns
     * getInstance(), which is a different object if httpUtil was cleared.
     */
    public HttpUtil getOtherRetrofit() {
        otherRetrofit = new Retrofit.Builder()
                .baseUrl(MARKURL + "/MarkService/").client(builder.build()).callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterfaceTo = otherRetrofit.create(APIInterface.class);
        return getInstance();
    }


    //用来置空
    public void clearApiInterface() {
        // Also nulls the shared singleton, so the next getInstance() builds a new HttpUtil, while
        // anyone still holding this instance gets null from getApiInterface.
        if (apiInterface != null) {
            httpUtil = null;
            apiInterface = null;
        }
    }

    //用来置空
    public void clearApiInterfaceTo() {
        if (apiInterfaceTo != null) {
            apiInterfaceTo = null;
        }
    }

    /**
     * Builds the MarkService proxy on first use or after clearApiInterfaceTo.
     */
    public APIInterface getApiInterfaceTo() {
        if (apiInterfaceTo != null) {
            return apiInterfaceTo;
        } else {
            getOtherRetrofit();
            return apiInterfaceTo;
        }
    }


}
