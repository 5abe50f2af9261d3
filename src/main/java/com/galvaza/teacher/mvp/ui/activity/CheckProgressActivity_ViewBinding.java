/*
 * Binds the activity's toolbar, tab layout and view pager fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the root it is given.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class CheckProgressActivity_ViewBinding implements Unbinder {
  private CheckProgressActivity target;

  @UiThread
  public CheckProgressActivity_ViewBinding(CheckProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckProgressActivity_ViewBinding(CheckProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout and names the quoted field in the
    // error, so a renamed id fails here at bind time rather than later as a null field.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_check_progress, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.check_progress_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckProgressActivity target = this.target;
    // A second unbind throws instead of passing silently, and nulling target first means the
    // activity's views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
