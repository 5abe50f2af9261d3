/*
 * Looks up the refresh layout and RecyclerView in the inflated view, and unbind clears them. No
 * click handlers are bound for this fragment.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class MarkProgressFragment_ViewBinding implements Unbinder {
  private MarkProgressFragment target;

  @UiThread
  public MarkProgressFragment_ViewBinding(MarkProgressFragment target, View source) {
    this.target = target;

    // Both lookups throw when the view or its expected type is missing; the quoted name identifies
    // the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_mark_progress, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mark_progress_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkProgressFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
