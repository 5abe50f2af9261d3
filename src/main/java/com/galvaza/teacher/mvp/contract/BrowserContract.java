/*
 * Declares the browser screen's contract: its view hands out the host Activity and the smtt SDK
 * WebView it renders.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tencent.smtt.sdk.WebView;

public interface BrowserContract {
    interface View extends IView {
        Activity getActivity();

        WebView getWebView();
    }
    interface Model extends IModel {

    }
}
