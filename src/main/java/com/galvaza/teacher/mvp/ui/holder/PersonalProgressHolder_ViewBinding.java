/*
 * Fills the six view fields of a PersonalProgressHolder (four TextViews and two HorizontalProgress
 * bars) from its item view by ID, and nulls them again on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class PersonalProgressHolder_ViewBinding implements Unbinder {
  private PersonalProgressHolder target;

  public PersonalProgressHolder_ViewBinding(PersonalProgressHolder target, View source) {
    // Held so unbind can clear the fields of this same holder.
    this.target = target;

    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.item_tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPersonalAverage = Utils.findRequiredViewAsType(source, R.id.tv_personal_average, "field 'mTvPersonalAverage'", TextView.class);
    // Throws if the ID is absent or the view is not a HorizontalProgress, with the field name in
    // the message.
    target.mPersonalCheckProgress = Utils.findRequiredViewAsType(source, R.id.hp_personal_check_progress, "field 'mPersonalCheckProgress'", HorizontalProgress.class);
    target.mTvAllAverage = Utils.findRequiredViewAsType(source, R.id.tv_all_average, "field 'mTvAllAverage'", TextView.class);
    target.mAllCheckProgress = Utils.findRequiredViewAsType(source, R.id.hp_all_check_progress, "field 'mAllCheckProgress'", HorizontalProgress.class);
  }

  @Override
  public void unbind() {
    PersonalProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind call reaches the check above and throws.
    this.target = null;

    target.mTvQuestion = null;
    target.mTvDesc = null;
    target.mTvPersonalAverage = null;
    target.mPersonalCheckProgress = null;
    target.mTvAllAverage = null;
    target.mAllCheckProgress = null;
  }
}
