/*
 * Drives the password-reset screen in two steps. sendPhoneCode requests a verification code for a
 * phone number, and changePassword submits the phone, code and new password. Each step first
 * checks its input with ValidateUtils and shows a localized message instead of calling the model
 * when a check fails. Requests run on the io scheduler, results come back on the main thread, and
 * the lifecycle binding drops them once the view ends.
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
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.app.utils.ValidateUtils;
import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPasswordPresenter(ForgetPasswordContract.Model model, ForgetPasswordContract.View rootView) {
        super(model, rootView);
    }

    public void sendPhoneCode(String phone) {
        // Phone numbers are checked with the username rule, so a phone number passes exactly when
        // it would pass as a username.
        if (!ValidateUtils.isUsernameValid(phone)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_phone_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The map is passed to the model as it is, unlike CheckDetailPresenter, which serializes
        // its map to JSON first.
        mModel.sendPhoneCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<Object>>(mRootView.getActivity(), mErrorHandler) {
                    @Override
                    public void onSuccess(BaseEntity<Object> response) {
                        // Only success is handled here; failures go to ProgressObserver's own
                        // handling with mErrorHandler.
                        mRootView.codeSuccess();
                    }
                });
    }

    public void changePassword(String phone,String code,String password){
        // Checks run phone, then code, then password, and stop at the first failure, so only one
        // message is shown; for example, a bad phone plus a bad code shows only the phone error.
        if (!ValidateUtils.isUsernameValid(phone)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_phone_error));
            return;
        }
        if (!ValidateUtils.isCodeValid(code)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_code_error));
            return;
        }
        if (!ValidateUtils.isPasswordValid(password)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.forget_password_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        mModel.changePassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<Object>>(mRootView.getActivity(), mErrorHandler) {
                    @Override
                    public void onSuccess(BaseEntity<Object> response) {
                        // The success message is requested before killMyself, while the view is
                        // still in use.
                        mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.update_password_success));
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
