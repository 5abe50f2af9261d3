/*
 * Presenter for the main screen that asks the model whether a newer Android version is available.
 * If the answer says so, it hands that answer to AppUtils, which shows an update popup on the
 * view's activity. The request runs on the io scheduler, delivers on the Android main thread and
 * is bound to the view's lifecycle through RxLifecycleUtils. A flag held by AppController can skip
 * the check entirely. onDestroy runs the base teardown and then nulls the four injected fields.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.app.AppController;
import com.galvaza.teacher.app.global.AppContextInfo;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.app.utils.AppUtils;
import com.galvaza.teacher.mvp.contract.MainContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Passed to the observer in checkNewVersion. After onDestroy this field is null, and a later
     * checkNewVersion call would hand null to the observer.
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
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    //检测新版本 已显示过更新提示则跳过
    public void checkNewVersion() {
        // Returns before any map or request is built, so no network call is made. Nothing in this
        // method sets the flag.
        if (AppController.getInstance().isHasShowUpdate()) {
            return;
        }
        // The request carries the fixed platform string "Android" and the app version reported by
        // AppContextInfo at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "Android");
        map.put("version", AppContextInfo.getInstance().getAppv());
        mModel.checkNewVersion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<CheckVersionEntity>>(mErrorHandler, false) {
                    @Override
                    public void onSuccess(BaseEntity<CheckVersionEntity> response) {
                        CheckVersionEntity checkVersion = response.getData();
                        // Only a hasNewVersion value of exactly 1 opens the popup. Null data, 0 or
                        // any other number ends the callback silently.
                        if (checkVersion != null && checkVersion.getHasNewVersion() == 1) {
                            AppUtils.checkVersionPop(mRootView.getActivity(), checkVersion);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Then the injected references are dropped so this presenter
        // no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
