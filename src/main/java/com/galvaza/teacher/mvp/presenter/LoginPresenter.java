/*
 * Handles the login screen. userLogin checks the input locally, sends the account and an MD5 hash
 * of the password through the model, and saves the returned user through UserDao. It then shows a
 * success message, opens MainActivity and closes the login screen. checkNewVersion asks the model
 * whether a newer Android build exists, unless AppController says an update prompt was already
 * shown. It opens an update popup only when the server reports one. Both requests run on the io
 * scheduler, deliver results on the main thread and stop when the view's lifecycle ends.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.AppController;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.global.AppContextInfo;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.app.utils.AppUtils;
import com.galvaza.teacher.app.utils.ValidateUtils;
import com.galvaza.teacher.mvp.contract.LoginContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;
import com.galvaza.teacher.mvp.model.entity.UserEntity;
import com.galvaza.teacher.mvp.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }


    //用户登录
    public void userLogin(String username, String password) {
        // The username is checked before the password. The first failing check shows its message
        // and returns before any request is made, so at most one error is shown per attempt.
        if (!ValidateUtils.isUsernameValid(username)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.login_username_error));
            return;
        }
        if (!ValidateUtils.isPasswordValid(password)) {
            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.login_password_error));
            return;
        }
        // The map holds only the account and the MD5 hash of the password; the raw password is
        // never placed in the request.
        Map<String, Object> map = new HashMap<>();
        map.put("account", username);
        map.put("password", ArmsUtils.encodeToMD5(password));
        // Only onSuccess is overridden, so errors are left to ProgressObserver and the
        // mErrorHandler it receives.
        mModel.userLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<UserEntity>>(mRootView.getActivity(), mErrorHandler, "登录中") {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> response) {
                        UserEntity data = response.getData();
                        // The account stored with the user record is replaced by the name the user
                        // typed, whatever the response contained.
                        data.setAccount(username);
                        UserDao.getInstance().insertOrReplaceData(data);
                        // Navigation starts only after the user record is saved, so MainActivity
                        // opens with the login already stored.
                        loginSuccess();
                    }
                });
    }

    //登录成功
    private void loginSuccess() {
        // The message is shown and MainActivity is launched before killMyself closes the login
        // screen.
        mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.login_success));
        mRootView.launchActivity(new Intent(mRootView.getActivity(), MainActivity.class));
        mRootView.killMyself();
    }

    //检测新版本 已显示过更新提示则跳过
    public void checkNewVersion() {
        // Once the update prompt has been shown, this returns without any network request.
        if (AppController.getInstance().isHasShowUpdate()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The server receives the platform name and the version held in AppContextInfo, which it
        // uses to report whether that version is outdated.
        map.put("platform", "Android");
        map.put("version", AppContextInfo.getInstance().getAppv());
        mModel.checkNewVersion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<CheckVersionEntity>>(mErrorHandler, false) {
                    @Override
                    public void onSuccess(BaseEntity<CheckVersionEntity> response) {
                        CheckVersionEntity checkVersion = response.getData();
                        // Only hasNewVersion equal to 1 opens the popup. Missing data or any other
                        // value leaves the screen unchanged.
                        if (checkVersion != null && checkVersion.getHasNewVersion() == 1) {
                            AppUtils.checkVersionPop(mRootView.getActivity(), checkVersion);
                        }
                    }
                });
    }

    /**
     * The base class cleanup runs first, then the four injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
