// Stand-in for MVPArms (com.jess.arms) GlobalConfigModule: the options a ConfigModule sets in
// applyOptions (base URL, GlobalHttpHandler, ResponseErrorListener, OkHttp configuration).
package com.jess.arms.di.module;

import android.support.annotation.Nullable;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.Preconditions;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

public class GlobalConfigModule {
    private final BaseUrl mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.errorListener;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read when the first Retrofit service is made; throws if no ConfigModule gave a base URL.
     */
    public HttpUrl getBaseUrl() {
        // With no base URL, or a BaseUrl that yields null, this throws; MVPArms instead falls back
        // to a built-in default URL.
        HttpUrl url = mBaseUrl == null ? null : mBaseUrl.url();
        return Preconditions.checkNotNull(url, "Base URL required: set it with GlobalConfigModule.Builder.baseurl");
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mHandler;
    }

    /**
     * With none set, errors are only dropped.
     */
    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener == null ? (context, t) -> { } : mErrorListener;
    }

    @Nullable
    public ClientModule.OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            HttpUrl url = HttpUrl.parse(Preconditions.checkNotNull(baseUrl, "baseUrl can not be null"));
            Preconditions.checkNotNull(url, "invalid base URL: " + baseUrl);
            this.baseUrl = () -> url;
            return this;
        }

        /**
         * A base URL that is read only when the first Retrofit service is made.
         */
        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = Preconditions.checkNotNull(baseUrl, "baseUrl can not be null");
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
