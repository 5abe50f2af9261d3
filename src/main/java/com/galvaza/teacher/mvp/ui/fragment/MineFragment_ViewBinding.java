/*
 * Binds MineFragment's views with ButterKnife, starting from a root view passed in: a title
 * container, four user-detail TextViews and three clickable rows. Clicks on all three rows go to
 * the fragment's onClick. unbind nulls the fields and removes the listeners, and it throws if
 * called twice. There is no window-based constructor, so the caller must supply the fragment's
 * inflated view as source.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The three row views have no fragment fields; these references exist only so unbind can clear
   * their listeners.
   */
  private View rlSettingView;

  private View rlUpdatePasswordView;

  private View tvLogOutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mRootView receives the ll_mine_title view found inside source, stored as a plain View with
    // no cast.
    target.mRootView = Utils.findRequiredView(source, R.id.ll_mine_title, "field 'mRootView'");
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    // All three listeners call the same onClick, which must tell setting, update password and log
    // out apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_password, "method 'onClick'");
    rlUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    tvLogOutView = view;
    // Debounced, so a quick double tap on log out calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;

    // Removing the listeners drops each row's reference to the fragment through its anonymous
    // listener.
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlUpdatePasswordView.setOnClickListener(null);
    rlUpdatePasswordView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
  }
}
