/*
 * A process-wide singleton, created lazily under a class lock, that keeps the application context
 * and the MarkApp callback given to init. getContext and getMarkApp return null until init runs.
 * It also lets Logger print every priority and posts delayed work to the main thread.
 */
package com.allelia.app.mark;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.utils.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseApp {
    private BaseApp() {
    }

    private static BaseApp mBaseApp = null;

    public static BaseApp getInstance() {
        if (mBaseApp == null) {
            synchronized (BaseApp.class) {
                if (mBaseApp == null) {
                    mBaseApp = new BaseApp();
                }
            }
        }
        return mBaseApp;
    }

    private Context mContext;
    private MarkApp mMarkApp;

    public void init(Context context, MarkApp markApp) {
        // The application context lives as long as the process, so holding it here does not keep
        // an Activity alive.
        mContext = context.getApplicationContext();
        mMarkApp = markApp;
        Utils.init(mContext);

        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebugMode();
            }
        });


    }


    public Context getContext() {
        return mContext;
    }

    public MarkApp getMarkApp() {
        return mMarkApp;
    }

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The delay goes to postDelayed, which counts milliseconds.
     */
    public static void executeInUiThreadAfterSeconds(Runnable runnable, long delay) {
        mHandler.postDelayed(runnable, delay);
    }

    private boolean isDebugMode() {
        return true;
    }
}
