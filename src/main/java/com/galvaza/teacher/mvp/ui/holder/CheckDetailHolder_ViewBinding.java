/*
 * Butter Knife binding that finds the title, progress bar, statistics and action views of a
 * check-detail row, and nulls them on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class CheckDetailHolder_ViewBinding implements Unbinder {
  private CheckDetailHolder target;

  public CheckDetailHolder_ViewBinding(CheckDetailHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'mTvTitle'", TextView.class);
    target.mHorizontalProgress = Utils.findRequiredViewAsType(source, R.id.item_horizontal_progress, "field 'mHorizontalProgress'", HorizontalProgress.class);
    target.mTvStatistics = Utils.findRequiredViewAsType(source, R.id.item_tv_statistics, "field 'mTvStatistics'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.item_tv_action, "field 'mTvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckDetailHolder target = this.target;
    // Guards against unbinding twice. Target is cleared before the fields are nulled, so a repeat
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mHorizontalProgress = null;
    target.mTvStatistics = null;
    target.mTvAction = null;
  }
}
