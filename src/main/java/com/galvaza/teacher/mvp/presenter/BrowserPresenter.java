/*
 * Opens a given address in the view's WebView after turning on JavaScript. Beyond that it only
 * holds the injected helpers and drops them when the screen is destroyed.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.BrowserContract;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报告: 在页面的 WebView 中打开地址 (本地页面 dist/index.html, 由路由决定显示哪个报告)
 */
@ActivityScope
public class BrowserPresenter extends BasePresenter<BrowserContract.Model, BrowserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BrowserPresenter(BrowserContract.Model model, BrowserContract.View rootView) {
        super(model, rootView);
    }

    //页面靠脚本读取路由和参数
    public void loadUrl(String url) {
        WebView webView = mRootView.getWebView();
        // Set before loadUrl so the first page load already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. Then the injected references are cleared so the
        // presenter no longer keeps the Application or managers alive; any call after this sees
        // null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
