// Stand-in for MVPArms (com.jess.arms) RequestInterceptor: passes each request through the app's
// GlobalHttpHandler before it is sent and hands it the response body text afterwards.
package com.jess.arms.http.log;

import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class RequestInterceptor implements Interceptor {
    @Nullable
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler != null) {
            response = mHandler.onHttpResultResponse(readBody(response), chain, response);
        }
        return response;
    }

    /**
     * The body as text, read from a copy so the caller still gets the whole body.
     */
    @Nullable
    private static String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            try (GzipSource gzip = new GzipSource(buffer)) {
                buffer = new Buffer();
                buffer.writeAll(gzip);
            }
        }
        MediaType contentType = body.contentType();
        Charset charset = contentType == null ? null : contentType.charset();
        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    /**
     * Whether the body is JSON; false for null.
     */
    public static boolean isJson(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
