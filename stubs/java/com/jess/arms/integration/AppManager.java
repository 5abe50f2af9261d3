// Stand-in for MVPArms (com.jess.arms) AppManager: tracks the app's live activities through
// ActivityLifecycleCallbacks (registered by AppDelegate via init) and can finish them all.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;

    private Application mApplication;
    /**
     * Live activities, the most recently created or resumed last.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Starts tracking the activities of this application (a new application starts afresh).
     */
    public void init(Application application) {
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivityList) {
                    mActivityList.remove(activity);
                }
            }
        });
    }

    private void moveToTop(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
            mActivityList.add(activity);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The activity most recently created or resumed that is still alive; callable from any thread.
     */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * Finishes every live activity (main thread).
     */
    public void killAll() {
        List<Activity> activities;
        synchronized (mActivityList) {
            activities = new ArrayList<>(mActivityList);
        }
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
