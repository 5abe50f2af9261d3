/*
 * Binds the RecyclerView with id rl_scan_detail to ScanProgressDetailActivity.mRlScanDetail, and
 * clears that field on unbind. The one-argument constructor looks the id up under the window's
 * decor view, which needs the content view to be in place.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class ScanProgressDetailActivity_ViewBinding implements Unbinder {
  private ScanProgressDetailActivity target;

  public ScanProgressDetailActivity_ViewBinding(ScanProgressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanProgressDetailActivity_ViewBinding(ScanProgressDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception naming mRlScanDetail if the id is absent or is not a RecyclerView.
    target.mRlScanDetail = Utils.findRequiredViewAsType(source, R.id.rl_scan_detail, "field 'mRlScanDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanProgressDetailActivity target = this.target;
    // target is nulled on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlScanDetail = null;
  }
}
