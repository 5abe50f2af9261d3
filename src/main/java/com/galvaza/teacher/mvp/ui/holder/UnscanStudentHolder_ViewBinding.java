/*
 * Fills an UnscanStudentHolder's two LinearLayouts, two TextViews and a nested RecyclerView from
 * its item view by id, and nulls them all in unbind; no listeners are attached.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class UnscanStudentHolder_ViewBinding implements Unbinder {
  private UnscanStudentHolder target;

  @UiThread
  public UnscanStudentHolder_ViewBinding(UnscanStudentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.mLlUnscan = Utils.findRequiredViewAsType(source, R.id.item_ll_unscan, "field 'mLlUnscan'", LinearLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.item_ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.item_tv_school, "field 'mTvSchool'", TextView.class);
    // The nested list is required, so an item layout without an item_rl_student RecyclerView makes
    // construction throw.
    target.mRlStudent = Utils.findRequiredViewAsType(source, R.id.item_rl_student, "field 'mRlStudent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnscanStudentHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUnscan = null;
    target.mLlTitle = null;
    target.mTvNum = null;
    target.mTvSchool = null;
    target.mRlStudent = null;
  }
}
