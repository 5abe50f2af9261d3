/*
 * Login screen. Dagger supplies the presenter and error handler, and initData starts a new-version
 * check. Clicking login passes the typed credentials to the presenter; the forgot-password text
 * opens ForgetPasswordActivity. Navigation and messages come back through the View methods. Here
 * launchActivity does not finish the screen, so Back returns to login.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerLoginComponent;
import com.galvaza.teacher.mvp.contract.LoginContract;
import com.galvaza.teacher.mvp.presenter.LoginPresenter;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 登录页, 进入时检测新版本
 */
public class LoginActivity extends BaseViewActivity<LoginPresenter> implements LoginContract.View {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Filled by LoginActivity_ViewBinding with the view found by id; null again after unbind.
     */
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar; autoDarkModeEnable switches
        // the status bar icons to dark on the white bar so they stay readable.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.checkNewVersion();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Only the username is trimmed, so " t01 " becomes "t01", while the password goes
                // through exactly as typed, spaces included.
                mPresenter.userLogin(mEtUsername.getText().toString().trim(), mEtPassword.getText().toString());
                break;
            case R.id.tv_forget_password:
                // Goes through launchActivity, which starts ForgetPasswordActivity without
                // finishing this screen.
                launchActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            // Only the two ids above are bound to this method, so clicks from the binding never
            // reach default.
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException before the toast is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
