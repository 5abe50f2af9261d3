/*
 * Supplies the network settings that MVPArms reads when it builds its global config: a base URL, a
 * request handler, a response-error listener and an OkHttp hook. The base URL comes from a system
 * property, with the default constant as fallback.
 */
package com.galvaza.teacher.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

/**
 * MVPArms 的全局配置, 在清单中以 meta-data (value="ConfigModule") 声明
 */
public final class GlobalConfiguration implements ConfigModule {
    //服务器地址的系统属性及其默认值
    public static final String SERVER_URL = "server.url";
    /**
     * The trailing slash matters, because Retrofit requires a base URL that ends in one.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8090/";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // 第一次请求时才读取, 启动后设置的地址也能生效
        builder.baseurl(() -> HttpUrl.parse(System.getProperty(SERVER_URL, DEFAULT_SERVER_URL)))
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                // 使 RetrofitUrlManager.putDomain 的域名生效
                .okhttpConfiguration((ctx, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder));
    }
}
