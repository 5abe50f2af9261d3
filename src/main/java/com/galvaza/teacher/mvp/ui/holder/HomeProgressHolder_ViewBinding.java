/*
 * Binds three views of a HomeProgressHolder item by ID into the holder's fields, and clears them
 * again on unbind. The constructor fills the fields at once, and unbind may run only once.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class HomeProgressHolder_ViewBinding implements Unbinder {
  private HomeProgressHolder target;

  public HomeProgressHolder_ViewBinding(HomeProgressHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, and the quoted field name goes into that
    // error message.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_tv_subject, "field 'mTvSubject'", TextView.class);
    target.mLinearProgress = Utils.findRequiredViewAsType(source, R.id.item_ll_progress, "field 'mLinearProgress'", LinearLayout.class);
    target.mAnalysisBtn = Utils.findRequiredViewAsType(source, R.id.item_btn_analysis, "field 'mAnalysisBtn'", Button.class);
  }

  @Override
  public void unbind() {
    HomeProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mLinearProgress = null;
    target.mAnalysisBtn = null;
  }
}
