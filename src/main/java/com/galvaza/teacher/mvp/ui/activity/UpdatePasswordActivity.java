/*
 * Runs a change-password form with old, new and confirm fields and a finish button. After
 * injection, initData starts a reactive check on the three fields that toggles the button. A click
 * on the button, delivered by UpdatePasswordActivity_ViewBinding, compares the new and confirm
 * entries, and only when they match are the old and new passwords passed to the presenter.
 * Presenter messages are shown through ArmsUtils.makeText with the application context, and the
 * remaining methods implement the contract's View.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.app.utils.ValidateUtils;
import com.galvaza.teacher.di.component.DaggerUpdatePasswordComponent;
import com.galvaza.teacher.mvp.contract.UpdatePasswordContract;
import com.galvaza.teacher.mvp.presenter.UpdatePasswordPresenter;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UpdatePasswordActivity extends BaseViewActivity<UpdatePasswordPresenter> implements UpdatePasswordContract.View {

    /**
     * Handles errors from the field-check subscription through ErrorHandleSubscriber; it is set by
     * UpdatePasswordActivity_MembersInjector.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    EditText mEtPasswordOld;
    EditText mEtPasswordNew;
    EditText mEtPasswordSure;

    Button mBtnFinish;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUpdatePasswordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The EditText fields must already be bound here, since textChanges reads them as soon as
        // it is subscribed.
        inputObserver();
    }

    /**
     * Gives the finish button its normal background only while all three fields pass
     * ValidateUtils.isPasswordValid, and the disabled background otherwise; it takes clicks only
     * in the first case.
     */
    public void inputObserver(){

        // textChanges emits the current text on subscription, so the button state is set at
        // start-up and not only after the first keystroke.
        Observable<CharSequence> observableOld = RxTextView.textChanges(mEtPasswordOld);
        Observable<CharSequence> observableNew = RxTextView.textChanges(mEtPasswordNew);
        Observable<CharSequence> observableSure = RxTextView.textChanges(mEtPasswordSure);

        // combineLatest waits until all three sources have emitted once. After that it reruns the
        // check on every change to any field, using the latest text of the other two; for example,
        // typing one character into the confirm field reruns all three validations.
        Observable.combineLatest(observableOld, observableNew, observableSure, (passwordOld, passwordNew, passwordSure) ->
                ValidateUtils.isPasswordValid(passwordOld) &&
                        ValidateUtils.isPasswordValid(passwordNew)&&ValidateUtils.isPasswordValid(passwordSure)
        ).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mBtnFinish.setEnabled(aBoolean);
                        if (aBoolean) {
                            mBtnFinish.setBackground(ArmsUtils.getDrawablebyResource(UpdatePasswordActivity.this, R.drawable.shape_btn_normal));
                        } else {
                            mBtnFinish.setBackground(ArmsUtils.getDrawablebyResource(UpdatePasswordActivity.this, R.drawable.shape_btn_disabled));
                        }
                    }
                });
    }


    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_finish:
                // The stream checks each field's validity, but equality of the new and confirm
                // entries is checked only here. For example, new "abc123" with confirm "abc124"
                // shows the mismatch message and returns without calling the presenter.
                if(!TextUtils.equals(mEtPasswordNew.getText(),mEtPasswordSure.getText())){
                    showMessage(ArmsUtils.getString(this,R.string.password_sure_error));
                    return;
                }
                mPresenter.updatePassword(mEtPasswordOld.getText().toString(),mEtPasswordNew.getText().toString());
                break;
            default:
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here and never reaches ArmsUtils.makeText.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
