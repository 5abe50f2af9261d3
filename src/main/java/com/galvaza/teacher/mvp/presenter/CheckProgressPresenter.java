/*
 * Joins the progress screen's model and view and keeps four injected helpers, releasing them once
 * the screen is destroyed; the class defines no other methods.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.CheckProgressContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The three tab pages fill their own rows, so the host screen has nothing to load.
 */
@ActivityScope
public class CheckProgressPresenter extends BasePresenter<CheckProgressContract.Model, CheckProgressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CheckProgressPresenter(CheckProgressContract.Model model, CheckProgressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Then the helpers are dropped so no reference to the
        // Application or managers outlives the screen; later calls would see null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
