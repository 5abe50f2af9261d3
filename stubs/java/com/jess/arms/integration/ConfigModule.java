// Stand-in for MVPArms (com.jess.arms) ConfigModule: the app's own configuration. An implementation is
// named in the manifest's <application> as
//   <meta-data android:name="com.example.GlobalConfiguration" android:value="ConfigModule" />
// and needs a no-argument constructor; AppDelegate reads it with ManifestParser.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    /**
     * Sets the base URL, GlobalHttpHandler, ResponseErrorListener and OkHttp configuration.
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    /**
     * Adds hooks run at the Application's attachBaseContext, onCreate and onTerminate.
     */
    default void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
    }

    /**
     * Adds callbacks registered on the Application for every activity.
     */
    default void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
