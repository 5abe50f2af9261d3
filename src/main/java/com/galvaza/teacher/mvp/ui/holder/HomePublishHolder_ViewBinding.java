/*
 * Looks up the six views of a HomePublishHolder row by ID, stores them in its fields and drops
 * them again on unbind. It must be built against the item view before setData touches any field.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class HomePublishHolder_ViewBinding implements Unbinder {
  private HomePublishHolder target;

  public HomePublishHolder_ViewBinding(HomePublishHolder target, View source) {
    // Kept so unbind can later null the fields of this same holder.
    this.target = target;

    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.item_tv_join_count, "field 'mTvJoinCount'", TextView.class);
    target.mTvScoreCount = Utils.findRequiredViewAsType(source, R.id.item_tv_score_count, "field 'mTvScoreCount'", TextView.class);
    target.mTvHighestCount = Utils.findRequiredViewAsType(source, R.id.item_tv_highest_count, "field 'mTvHighestCount'", TextView.class);
    target.mTvAverageCount = Utils.findRequiredViewAsType(source, R.id.item_tv_average_count, "field 'mTvAverageCount'", TextView.class);
    // Each lookup throws if the ID is absent from source or names a view of another type, and the
    // message cites the field.
    target.mShowMore = Utils.findRequiredViewAsType(source, R.id.item_ll_publish_more, "field 'mShowMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePublishHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mTvSubject = null;
    target.mTvJoinCount = null;
    target.mTvScoreCount = null;
    target.mTvHighestCount = null;
    target.mTvAverageCount = null;
    target.mShowMore = null;
  }
}
