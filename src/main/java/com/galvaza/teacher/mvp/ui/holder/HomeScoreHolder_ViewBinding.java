/*
 * Binds the score container and the "more" area of a HomeScoreHolder by ID, and nulls both on
 * unbind, which may run once.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class HomeScoreHolder_ViewBinding implements Unbinder {
  private HomeScoreHolder target;

  public HomeScoreHolder_ViewBinding(HomeScoreHolder target, View source) {
    this.target = target;

    // Throws if either view is absent or is not a LinearLayout.
    target.mLinearScore = Utils.findRequiredViewAsType(source, R.id.item_ll_score, "field 'mLinearScore'", LinearLayout.class);
    target.mShowMore = Utils.findRequiredViewAsType(source, R.id.item_ll_score_more, "field 'mShowMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call fail the check above.
    this.target = null;

    target.mLinearScore = null;
    target.mShowMore = null;
  }
}
