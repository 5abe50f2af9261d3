// Stand-in for MVPArms (com.jess.arms) GlobalHttpHandler: the app's hook before each request and after
// each response, run by RequestInterceptor.
package com.jess.arms.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    /**
     * @param httpResult the response body as text (null when there is none)
     * @return the response handed on to the caller
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * @return the request that is actually sent
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
