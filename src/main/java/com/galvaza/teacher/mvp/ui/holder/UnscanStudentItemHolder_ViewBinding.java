/*
 * Fills an UnscanStudentItemHolder's three TextViews from its row view by id and nulls them in
 * unbind; no listeners are attached.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class UnscanStudentItemHolder_ViewBinding implements Unbinder {
  private UnscanStudentItemHolder target;

  @UiThread
  public UnscanStudentItemHolder_ViewBinding(UnscanStudentItemHolder target, View source) {
    this.target = target;

    // Lookups start from source, the row view, so reusing item_tv_num and item_tv_name in other
    // item layouts does not clash.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'mTvName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.item_tv_class, "field 'mTvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnscanStudentItemHolder target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvName = null;
    target.mTvClass = null;
  }
}
