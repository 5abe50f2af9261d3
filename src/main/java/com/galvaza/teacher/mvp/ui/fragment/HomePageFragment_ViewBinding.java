/*
 * Looks up the fragment's toolbar, refresh layout and RecyclerView in the inflated view and sends
 * toolbar right-text clicks to onClick. unbind clears those references and the click listener
 * again.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View toolbarRightTextView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted field name is used in that error.
    target.mTitle = Utils.findRequiredView(source, R.id.toolbar, "field 'mTitle'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home_page, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onClick'");
    toolbarRightTextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start SwitchExamActivity twice.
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
    HomePageFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener stops the toolbar view from keeping a reference to the fragment.
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
