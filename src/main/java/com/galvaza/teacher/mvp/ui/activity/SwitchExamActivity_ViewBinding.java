package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

/**
 * Binds the RecyclerView with id rv_switch_exam to SwitchExamActivity.mRecyclerView, and clears it
 * on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view set first.
 */
public class SwitchExamActivity_ViewBinding implements Unbinder {
  private SwitchExamActivity target;

  public SwitchExamActivity_ViewBinding(SwitchExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchExamActivity_ViewBinding(SwitchExamActivity target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, if the id is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_switch_exam, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchExamActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
