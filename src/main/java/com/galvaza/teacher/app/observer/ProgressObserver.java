/*
 * Wraps a request subscription so that a response whose isSuccess() is false becomes an
 * ApiException on the error path, and only successful responses reach the subclass's onSuccess.
 * The Activity constructors create a non-cancelable ProgressDialog. It is shown on subscribe and
 * dismissed on error or completion. The dialog-less constructor instead lets the caller decide
 * whether errors reach the RxErrorHandler at all.
 */
package com.galvaza.teacher.app.observer;

import android.app.Activity;
import android.app.ProgressDialog;

import com.galvaza.teacher.app.exception.ApiException;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 请求结果的观察者: 服务器返回失败 (BaseEntity.isSuccess() 为 false) 时以 ApiException 交给错误处理,
 * 成功时回调 onSuccess. 传入 Activity 时请求期间显示加载框
 */
public abstract class ProgressObserver<T extends BaseEntity> extends ErrorHandleSubscriber<T> {
    private static final String DEFAULT_LOADING_TEXT = "加载中";

    private ProgressDialog mDialog;
    /**
     * Set to true by the Activity constructors. When false, onError only runs dismiss and the
     * error never reaches the superclass handler.
     */
    private final boolean mShowError;

    public ProgressObserver(Activity activity, RxErrorHandler rxErrorHandler, String loadingText) {
        super(rxErrorHandler);
        mShowError = true;
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage(loadingText);
        mDialog.setCancelable(false);
    }

    public ProgressObserver(Activity activity, RxErrorHandler rxErrorHandler) {
        this(activity, rxErrorHandler, DEFAULT_LOADING_TEXT);
    }

    /**
     * 不显示加载框
     *
     * @param showError 出错时是否交给错误处理提示用户
     */
    public ProgressObserver(RxErrorHandler rxErrorHandler, boolean showError) {
        super(rxErrorHandler);
        mShowError = showError;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // The superclass is subscribed first, then the dialog is shown; the dialog is null for the
        // dialog-less constructor and after dismiss.
        super.onSubscribe(d);
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // A failed response goes through onError, so onSuccess is skipped for it and the dialog is
        // closed there.
        if (!t.isSuccess()) {
            onError(new ApiException(t.getMsg()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        // Dismissing before the mShowError check closes the dialog even when the error is
        // silenced.
        dismiss();
        if (mShowError) {
            super.onError(t);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismiss();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Clearing the reference makes later dismiss and onSubscribe calls skip the dialog, so one
        // instance shows it at most once.
        mDialog = null;
    }
}
