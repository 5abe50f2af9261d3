/*
 * Presenter for the "mine" page. It requests user details from the model using the user id held by
 * UserDao and passes any returned data to the view's updateUserInfo. The request runs on the io
 * scheduler, delivers on the Android main thread and is bound to the view's lifecycle. onDestroy
 * runs the base teardown and then nulls the four injected fields.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.mvp.contract.MineContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.UserInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的: 加载当前用户的详情
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    /**
     * Handed to the observer in getUserInfo. It is null after onDestroy, so a call made after
     * teardown would pass null to the observer.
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
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    //用户信息详情 {userid}
    public void getUserInfo() {
        // The user id is read at call time, so each call uses whatever id UserDao holds at that
        // moment. HashMap accepts a null id as the value.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserDao.getInstance().getUserId());
        mModel.getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<UserInfoEntity>>(mErrorHandler, true) {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoEntity> response) {
                        // A response without data leaves the view unchanged. Nothing else is done
                        // on this path.
                        if (response.getData() != null) {
                            mRootView.updateUserInfo(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then releases the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
