/*
 * Presenter bound to ScanProgressContract that keeps the model, the view and four framework
 * objects, and adds no behaviour beyond releasing them on destroy.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The screen fills its own rows; no service exists for scan progress.
 */
@ActivityScope
public class ScanProgressPresenter extends BasePresenter<ScanProgressContract.Model, ScanProgressContract.View> {
    /**
     * These four fields are filled by field injection after the constructor returns, so they are
     * still null while the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ScanProgressPresenter(ScanProgressContract.Model model, ScanProgressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy() so the destroyed presenter no longer references these
        // objects. Any call through them afterwards throws NullPointerException.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
