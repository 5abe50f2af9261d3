/*
 * Ties the marking screen's contract model and view together and holds four injected helpers,
 * which it lets go of in onDestroy.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.CheckContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 阅卷页: 标签和页面由 CheckActivity 自己建立, 这里没有业务方法
 */
@ActivityScope
public class CheckPresenter extends BasePresenter<CheckContract.Model, CheckContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CheckPresenter(CheckContract.Model model, CheckContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The fields are cleared after it so nothing keeps the
        // Application or app manager reachable through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
