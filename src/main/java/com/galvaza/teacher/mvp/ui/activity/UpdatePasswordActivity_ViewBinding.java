/*
 * Looks up the three password fields and the finish button in the activity's view tree, assigns
 * them to its fields and routes button clicks to the activity's onClick. unbind clears those
 * fields and detaches the listener.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's button field has
   * been cleared.
   */
  private View btnFinishView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'mEtPasswordOld'", EditText.class);
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'mEtPasswordSure'", EditText.class);
    // The button is found first as a plain View, so one reference serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    btnFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call updatePassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPasswordOld = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordSure = null;
    target.mBtnFinish = null;

    // Removing the listener stops a late click from calling onClick on an activity whose view
    // fields are now null.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
