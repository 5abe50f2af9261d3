/*
 * Looks up the school label and progress bar of a TeacherProgressHolder by resource id, failing on
 * a missing or mistyped view, and sets both fields to null on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class TeacherProgressHolder_ViewBinding implements Unbinder {
  private TeacherProgressHolder target;

  public TeacherProgressHolder_ViewBinding(TeacherProgressHolder target, View source) {
    this.target = target;

    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.item_tv_school, "field 'mTvSchool'", TextView.class);
    target.mLinearProgress = Utils.findRequiredViewAsType(source, R.id.item_ll_progress, "field 'mLinearProgress'", HorizontalProgress.class);
  }

  @Override
  public void unbind() {
    TeacherProgressHolder target = this.target;
    // Throws on a second unbind because target was already cleared, so this binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchool = null;
    target.mLinearProgress = null;
  }
}
