/*
 * Runs a password reset form with phone, code, new password and confirmation fields. inputObserver
 * watches all four fields together and keeps the send-code and finish buttons enabled only while
 * their inputs pass ValidateUtils. A send-code click asks the presenter for a code for the phone,
 * and codeSuccess then runs a 60-second countdown on that button's label. The label doubles as
 * shared state: while it reads the idle forget_send_code text the button is free, and both the
 * validation stream and the click handler leave the button alone otherwise.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.app.utils.ValidateUtils;
import com.galvaza.teacher.di.component.DaggerForgetPasswordComponent;
import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;
import com.galvaza.teacher.mvp.presenter.ForgetPasswordPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ForgetPasswordActivity extends BaseViewActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

  /**
   * Shared handler passed to each ErrorHandleSubscriber below; it has to be injected before
   * initData starts those streams.
   */
  @Inject
  RxErrorHandler mErrorHandler;

  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.et_password_code)
  EditText mEtPasswordCode;
  @BindView(R.id.et_password_new)
  EditText mEtPasswordNew;
  @BindView(R.id.et_password_sure)
  EditText mEtPasswordSure;
  @BindView(R.id.btn_send_code)
  Button mBtnSendCode;
  @BindView(R.id.btn_finish)
  Button mBtnFinish;
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerForgetPasswordComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_forget_password;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    inputObserver();
  }

  /**
   * 判断点亮完成按钮
   */
  public void inputObserver() {
    // textChanges emits each field's current text on subscribe, so combineLatest produces a first
    // result at once and both buttons get a correct state before any typing.
    Observable<CharSequence> observablePhone = RxTextView.textChanges(mEtPhone);
    Observable<CharSequence> observableCode = RxTextView.textChanges(mEtPasswordCode);
    Observable<CharSequence> observableNew = RxTextView.textChanges(mEtPasswordNew);
    Observable<CharSequence> observableSure = RxTextView.textChanges(mEtPasswordSure);
    Observable.combineLatest(observablePhone, observableCode, observableNew, observableSure, new Function4<CharSequence,
            CharSequence, CharSequence, CharSequence, Boolean>() {
      @Override
      public Boolean apply(@io.reactivex.annotations.NonNull CharSequence phone,
                           @io.reactivex.annotations.NonNull CharSequence code,
                           @io.reactivex.annotations.NonNull CharSequence passwordNew,
                           @io.reactivex.annotations.NonNull CharSequence passwordSure) throws Exception {
        boolean validPhone = ValidateUtils.isPhoneValid(phone);
        // The send-code button is only touched while it shows the idle label, so typing a valid
        // phone during a countdown cannot re-enable it mid-count.
        if (TextUtils.equals(ArmsUtils.getString(ForgetPasswordActivity.this, R.string.forget_send_code),
                mBtnSendCode.getText().toString())) {
          mBtnSendCode.setEnabled(validPhone);
        }
        // This checks formats only; whether the two passwords match is checked in onClick when
        // finish is pressed.
        return validPhone
                && ValidateUtils.isCodeValid(code)
                && ValidateUtils.isPasswordValid(passwordNew)
                && ValidateUtils.isPasswordValid(passwordSure);
      }
    }).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
      @Override
      public void onNext(Boolean aBoolean) {
        // The finish button takes clicks only while every field is valid.
        mBtnFinish.setEnabled(aBoolean);
        if (aBoolean) {
          mBtnFinish.setBackground(ArmsUtils.getDrawablebyResource(ForgetPasswordActivity.this, R.drawable.shape_btn_normal));
        } else {
          mBtnFinish.setBackground(ArmsUtils.getDrawablebyResource(ForgetPasswordActivity.this, R.drawable.shape_btn_disabled));
        }
      }
    });
  }

  @OnClick({R.id.btn_send_code, R.id.btn_finish})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_send_code:
        // Any label other than the idle text means a countdown is running, so the click is ignored
        // until the countdown completes.
        if (!TextUtils.equals(ArmsUtils.getString(ForgetPasswordActivity.this,
                R.string.forget_send_code), mBtnSendCode.getText().toString())) {
          return;
        }
        // Re-checks the number at click time; an invalid one shows an error message and the
        // presenter is not called.
        if (ValidateUtils.isPhoneValid(mEtPhone.getText())) {
          mPresenter.sendPhoneCode(mEtPhone.getText().toString());
        }else {
          showMessage(ArmsUtils.getString(ForgetPasswordActivity.this, R.string.forget_phone_error));
        }
        break;
      case R.id.btn_finish:
        // TextUtils.equals compares the two fields' contents, so a mismatch stops here with a
        // message and changePassword is never reached.
        if (!TextUtils.equals(mEtPasswordNew.getText(), mEtPasswordSure.getText())) {
          showMessage(ArmsUtils.getString(ForgetPasswordActivity.this, R.string.password_sure_error));
          return;
        }
        // Only the new password is sent; the confirmation field has already been used in the check
        // above.
        mPresenter.changePassword(mEtPhone.getText().toString(),
                mEtPasswordCode.getText().toString(),mEtPasswordNew.getText().toString());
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
    // Exposes this activity as an Activity through the view contract.
    return this;
  }

  @Override
  public void codeSuccess() {
    // interval(0, 1s) ticks 0, 1, 2 and so on, starting immediately, and take(61) stops after the
    // 61st tick. The map turns those ticks into 60, 59 … 0, so the label shows 60 at once and 0
    // after 60 seconds, and then onComplete runs. observeOn moves the ticks to the main thread for
    // the button updates, and the lifecycle binding ends the count with the activity.
    Observable.interval(0,1, TimeUnit.SECONDS).take(61).map(new Function<Long, Long>() {
      @Override
      public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
        return 60-aLong;
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) ForgetPasswordActivity.this))
            .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
              @Override
              public void onNext(Long aLong) {
                // Disabling on every tick overrides anything else that enabled the button during
                // the count.
                mBtnSendCode.setEnabled(false);
                mBtnSendCode.setText(String.format(ArmsUtils.
                        getString(ForgetPasswordActivity.this,R.string.count_down),aLong));
              }

              @Override
              public void onComplete() {
                // Restoring the idle label hands control back to the validation stream and the
                // click handler. The button is enabled only if the phone currently in the field is
                // valid.
                mBtnSendCode.setEnabled(ValidateUtils.isPhoneValid(mEtPhone.getText()));
                mBtnSendCode.setText(ArmsUtils.getString(ForgetPasswordActivity.this, R.string.forget_send_code));
              }
            });
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    // Shows the message as a toast through the application context rather than a snackbar.
    ArmsUtils.makeText(getApplicationContext(),message);

  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();

  }
}
