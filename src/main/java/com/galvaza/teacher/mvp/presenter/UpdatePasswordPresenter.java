/*
 * Changes the signed-in user's password. updatePassword checks both passwords locally, then sends
 * the user id and both passwords to the model and reports the result through the view. The request
 * runs on the io scheduler, its result is handled on the main thread, and the subscription is tied
 * to the view's lifecycle. onDestroy drops the injected helpers after the base cleanup has run.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.app.utils.ValidateUtils;
import com.galvaza.teacher.mvp.contract.UpdatePasswordContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.Model, UpdatePasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UpdatePasswordPresenter(UpdatePasswordContract.Model model, UpdatePasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * If either password fails ValidateUtils, the method returns before any request is sent, and
     * both cases show the same message, so the user is not told which password failed.
     */
    public void updatePassword(String passwordOld, String passwordNew) {
        //验证密码规则
        if (!ValidateUtils.isPasswordValid(passwordOld)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_password_error));
            return;
        }
        if (!ValidateUtils.isPasswordValid(passwordNew)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_password_error));
            return;
        }
        // The request body uses the keys userid, oldpassword and newpassword; the user id is read
        // from UserDao at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserDao.getInstance().getUserId());
        map.put("oldpassword", passwordOld);
        map.put("newpassword", passwordNew);
        mModel.updatePassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<Object>>(mRootView.getActivity(), mErrorHandler) {
                    @Override
                    public void onSuccess(BaseEntity<Object> response) {
                        mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.update_password_success));
                        // The success message is shown first, then the screen closes itself.
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy, so the base teardown still runs while they
        // are set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
