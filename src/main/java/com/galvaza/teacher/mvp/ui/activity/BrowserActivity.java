/*
 * Shows a web page inside the app. Dagger wires the activity to its presenter. initData reads the
 * "url" extra and, if it is non-empty, asks the presenter to load it. The presenter reaches back
 * through getWebView and getActivity, so both must return live objects by the time loadUrl runs.
 * The other View methods show a toast, start an activity or finish this one.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerBrowserComponent;
import com.galvaza.teacher.mvp.contract.BrowserContract;
import com.galvaza.teacher.mvp.presenter.BrowserPresenter;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报告页: 打开 Intent 中 "url" 的页面 (首页的分析、得分入口)
 */
public class BrowserActivity extends BaseViewActivity<BrowserPresenter> implements BrowserContract.View {
    /**
     * Extra key that callers use for the page address; a missing or empty value leaves the page
     * blank.
     */
    public static final String URL = "url";

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Assigned in initData by findViewById; stays null before that.
     */
    WebView mWebView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // fields, including mErrorHandler.
        DaggerBrowserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initStatusView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mToolbarManager.setTitle(getString(R.string.title_browser))
                .setLeftDrawable(R.drawable.selector_arrow_back_white);
        // Looked up before loadUrl so that getWebView already returns the view when the presenter
        // asks for it.
        mWebView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(URL);
        // TextUtils.isEmpty treats a missing extra (null) and "" the same way, so nothing loads in
        // either case.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.loadUrl(url);
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on a null message, whatever the annotation
        // says.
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
}
