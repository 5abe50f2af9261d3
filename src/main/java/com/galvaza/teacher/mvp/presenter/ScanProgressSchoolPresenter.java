/*
 * Presenter bound to ScanProgressSchoolContract. It keeps the model, the view and four framework
 * objects, and does nothing beyond handing model and view to BasePresenter and releasing the four
 * objects when destroyed.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.ScanProgressSchoolContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The screen only sets its toolbar; no service exists for it.
 */
@ActivityScope
public class ScanProgressSchoolPresenter extends BasePresenter<ScanProgressSchoolContract.Model, ScanProgressSchoolContract.View> {
    /**
     * Assigned by ScanProgressSchoolPresenter_MembersInjector after construction, so these fields
     * cannot be used inside the constructor.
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
    public ScanProgressSchoolPresenter(ScanProgressSchoolContract.Model model, ScanProgressSchoolContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the destroyed presenter holds no reference to these
        // objects. Reading them afterwards yields null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
