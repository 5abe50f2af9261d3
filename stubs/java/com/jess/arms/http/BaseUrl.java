// Stand-in for MVPArms (com.jess.arms) BaseUrl: a base URL read only when the first Retrofit service is made.
package com.jess.arms.http;

import android.support.annotation.NonNull;

import okhttp3.HttpUrl;

public interface BaseUrl {

    @NonNull
    HttpUrl url();
}
