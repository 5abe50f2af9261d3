// Stand-in for MVPArms (com.jess.arms) AppLifecycles: application start/stop hooks that a ConfigModule
// hands to the AppDelegate.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public interface AppLifecycles {

    default void attachBaseContext(@NonNull Context base) {
    }

    void onCreate(@NonNull Application application);

    default void onTerminate(@NonNull Application application) {
    }
}
