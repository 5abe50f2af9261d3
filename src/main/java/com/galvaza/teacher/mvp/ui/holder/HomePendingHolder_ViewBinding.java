/*
 * Butter Knife binding that finds the pending row's subject text view and clears it on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class HomePendingHolder_ViewBinding implements Unbinder {
  private HomePendingHolder target;

  public HomePendingHolder_ViewBinding(HomePendingHolder target, View source) {
    this.target = target;

    // Throws if item_tv_subject is absent or not a TextView.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_tv_subject, "field 'mTvSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePendingHolder target = this.target;
    // A repeat unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
  }
}
