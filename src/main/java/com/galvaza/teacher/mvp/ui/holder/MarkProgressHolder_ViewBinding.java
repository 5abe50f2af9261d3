/*
 * Binds the school label and the progress container of a MarkProgressHolder by ID. Unbind nulls
 * them and may be called once.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class MarkProgressHolder_ViewBinding implements Unbinder {
  private MarkProgressHolder target;

  public MarkProgressHolder_ViewBinding(MarkProgressHolder target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is of a different type.
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.item_tv_school, "field 'mTvSchool'", TextView.class);
    target.mLinearProgress = Utils.findRequiredViewAsType(source, R.id.item_ll_progress, "field 'mLinearProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarkProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above.
    this.target = null;

    target.mTvSchool = null;
    target.mLinearProgress = null;
  }
}
