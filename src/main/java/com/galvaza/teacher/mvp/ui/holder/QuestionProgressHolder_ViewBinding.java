/*
 * Binds the question text, average text and progress bar of a QuestionProgressHolder by ID, and
 * nulls them on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class QuestionProgressHolder_ViewBinding implements Unbinder {
  private QuestionProgressHolder target;

  public QuestionProgressHolder_ViewBinding(QuestionProgressHolder target, View source) {
    this.target = target;

    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    // Each lookup throws if the view is missing or of a different class, and the message names the
    // field.
    target.mCheckProgress = Utils.findRequiredViewAsType(source, R.id.hp_check_progress, "field 'mCheckProgress'", HorizontalProgress.class);
  }

  @Override
  public void unbind() {
    QuestionProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above.
    this.target = null;

    target.mTvQuestion = null;
    target.mTvAverage = null;
    target.mCheckProgress = null;
  }
}
