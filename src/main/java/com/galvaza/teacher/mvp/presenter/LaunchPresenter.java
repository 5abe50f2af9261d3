/*
 * Runs the launch screen. requestPermission asks for location and phone-state permissions, and
 * each of the three possible outcomes ends in delayLauncher. delayLauncher records whether access
 * was granted in AppContextInfo, then waits two seconds before opening MainActivity for a
 * logged-in user or LoginActivity otherwise. The five fields arrive by injection after
 * construction, so requestPermission can only work once injection is done; onDestroy clears them.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.global.AppContextInfo;
import com.galvaza.teacher.app.utils.PermissionRequest;
import com.galvaza.teacher.mvp.contract.LaunchContract;
import com.galvaza.teacher.mvp.ui.activity.LoginActivity;
import com.galvaza.teacher.mvp.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LaunchPresenter extends BasePresenter<LaunchContract.Model, LaunchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    RxPermissions mRxPermissions;

    @Inject
    public LaunchPresenter(LaunchContract.Model model, LaunchContract.View rootView) {
        super(model, rootView);
    }

    //请求权限 延迟启动页面
    public void requestPermission() {
        // The callback reports success, failure and permanent denial separately, but all three
        // continue to delayLauncher. The launch therefore goes ahead even when permissions are
        // refused; only the isGranted flag differs.
        PermissionRequest.readLocationLAndPhoneState(new PermissionRequest.PermissionCallback() {
            @Override
            public void onSuccess() {
                delayLauncher(true);
            }

            @Override
            public void onFailure(List<String> permissions) {
                // A one-off refusal and a permanent denial are both treated as not granted.
                delayLauncher(false);
            }

            @Override
            public void onAlwaysDenied(List<String> permissions) {
                delayLauncher(false);
            }
        }, mRxPermissions, mErrorHandler);
    }

    /**
     * 申请权限成功或失败
     * @param isGranted 是否被允许
     */
    private void delayLauncher(boolean isGranted) {
        // This runs synchronously before the timer is created, so AppContextInfo holds the grant
        // result at least two seconds before the next screen opens.
        AppContextInfo.getInstance().initContextInfo(mApplication.getApplicationContext(), isGranted);
        //延迟两秒
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    // The timer emits one value, 0L, after two seconds, delivered on the main
                    // thread. Because of the lifecycle binding, it is dropped if the view ends
                    // first, so no activity is launched from a screen that is already gone.
                    @Override
                    public void onNext(Long aLong) {
                        // Login state is read when the timer fires, not when permissions were
                        // requested.
                        if (UserDao.getInstance().isLogin()) {
                            mRootView.launchActivity(new Intent(mRootView.getActivity(), MainActivity.class));
                        } else {
                            mRootView.launchActivity(new Intent(mRootView.getActivity(), LoginActivity.class));
                        }
                    }
                });
    }

    /**
     * The base class cleanup runs first, then the injected references are released so the
     * presenter no longer holds on to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mRxPermissions = null;
    }
}
