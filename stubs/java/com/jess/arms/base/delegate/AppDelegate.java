// Stand-in for MVPArms (com.jess.arms) AppDelegate: reads the ConfigModules named in the manifest,
// builds the AppComponent from their options, starts AppManager's activity tracking and runs the
// modules' application and activity lifecycle hooks. An Application either extends BaseApplication
// or calls attachBaseContext/onCreate/onTerminate of its own AppDelegate and implements App.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.DoubleCheck;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AppComponent by hand instead of through Dagger, and registers only the modules'
 * activity callbacks, not the library's own activity and fragment lifecycle handling, so
 * activities and fragments get no setup from this delegate.
 */
public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = new Component(application, builder.build());

        AppManager.getAppManager().init(application);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            // Asking for the component before onCreate throws IllegalStateException here; the
            // library's null check throws NullPointerException.
            throw new IllegalStateException("AppComponent is built in AppDelegate.onCreate(Application)");
        }
        return mAppComponent;
    }

    /**
     * The app-wide objects. The OkHttpClient and Retrofit are made on the first service request,
     * so a base URL given as {@link com.jess.arms.http.BaseUrl} is read then.
     */
    private static final class Component implements AppComponent {
        private final Application mApplication;
        private final Gson mGson = new Gson();
        private final RxErrorHandler mRxErrorHandler;
        private final IRepositoryManager mRepositoryManager;
        private final ImageLoader mImageLoader = new ImageLoader();

        Component(Application application, GlobalConfigModule config) {
            mApplication = application;
            mRxErrorHandler = new RxErrorHandler(application, config.getResponseErrorListener());
            mRepositoryManager = new RepositoryManager(DoubleCheck.lazy(
                    () -> ClientModule.provideRetrofit(ClientModule.provideClient(application, config), config.getBaseUrl(), mGson)));
        }

        @Override
        public Application application() {
            return mApplication;
        }

        @Override
        public AppManager appManager() {
            return AppManager.getAppManager();
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return mRepositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return mRxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return mImageLoader;
        }

        @Override
        public Gson gson() {
            return mGson;
        }
    }
}
