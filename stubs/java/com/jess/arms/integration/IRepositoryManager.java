// Stand-in for MVPArms (com.jess.arms) IRepositoryManager: hands out the app's Retrofit services.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
