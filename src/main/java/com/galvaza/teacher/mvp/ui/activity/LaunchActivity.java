/*
 * Splash screen. After Dagger wires the presenter, initData asks it to request permissions, and
 * from then on the presenter drives navigation through launchActivity. Every launchActivity call
 * starts the next screen and also finishes this one.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerLaunchComponent;
import com.galvaza.teacher.mvp.contract.LaunchContract;
import com.galvaza.teacher.mvp.presenter.LaunchPresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 启动页: 申请权限, 两秒后进入登录页或首页并关闭自己
 */
public class LaunchActivity extends BaseViewActivity<LaunchPresenter> implements LaunchContract.View {

    @Inject
    RxErrorHandler mErrorHandler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLaunchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        // Tints the status bar with common_color; unlike the login screen, fitsSystemWindows is
        // not set here.
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The only work started here; everything after this depends on the presenter calling back
        // into this view.
        mPresenter.requestPermission();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    //打开下一页后关闭启动页
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws NullPointerException before any activity starts.
        Preconditions.checkNotNull(intent);
        startActivity(intent);
        // killMyself calls finish, so pressing Back on the next screen does not return to the
        // splash.
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this Activity when it needs one.
        return this;
    }
}
