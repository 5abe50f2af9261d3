/*
 * Looks up the list and refresh views in the activity's view tree and stores them in its fields,
 * then clears those fields again on unbind.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class UnscanStudentActivity_ViewBinding implements Unbinder {
  private UnscanStudentActivity target;

  public UnscanStudentActivity_ViewBinding(UnscanStudentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public UnscanStudentActivity_ViewBinding(UnscanStudentActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted string names the field
    // in that error.
    target.mRlUnscan = Utils.findRequiredViewAsType(source, R.id.rl_unscan, "field 'mRlUnscan'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_unscan_student, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnscanStudentActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlUnscan = null;
    target.mRefreshLayout = null;
  }
}
