/*
 * Binds ForgetPasswordActivity's views with ButterKnife. The constructor looks up four EditTexts
 * and two buttons by id, stores them in the activity's fields and sends clicks on both buttons to
 * the activity's onClick. unbind undoes this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View btnSendCodeView;

  private View btnFinishView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not an EditText;
    // the quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_password_code, "field 'mEtPasswordCode'", EditText.class);
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'mEtPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    btnSendCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap on send code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    btnFinishView = view;
    // Both buttons call the same onClick, so the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPasswordCode = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordSure = null;
    target.mBtnSendCode = null;
    target.mBtnFinish = null;

    // Removing the listener breaks the link from the view to the anonymous listener that holds the
    // activity.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
