/*
 * Binds the view fields of a SwitchExamHolder to child views of one item view, and clears them
 * again. The constructor looks up each field by resource id and fails when a view is missing or
 * has the wrong type. unbind sets all four fields to null.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class SwitchExamHolder_ViewBinding implements Unbinder {
  private SwitchExamHolder target;

  public SwitchExamHolder_ViewBinding(SwitchExamHolder target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.item_root_switch_exam, "field 'mRootLayout'", ConstraintLayout.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.item_tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_project_status, "field 'mTvProjectStatus'", TextView.class);
    target.mIvTick = Utils.findRequiredViewAsType(source, R.id.item_iv_tick, "field 'mIvTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchExamHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mTvProjectName = null;
    target.mTvProjectStatus = null;
    target.mIvTick = null;
  }
}
