/*
 * Binds the RecyclerView with id rl_scan_progress to ScanProgressActivity.mRlScanProgress when
 * constructed, and sets it back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class ScanProgressActivity_ViewBinding implements Unbinder {
  private ScanProgressActivity target;

  public ScanProgressActivity_ViewBinding(ScanProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanProgressActivity_ViewBinding(ScanProgressActivity target, View source) {
    this.target = target;

    // Throws, with a message naming mRlScanProgress, if the id is missing from the view tree or is
    // not a RecyclerView.
    target.mRlScanProgress = Utils.findRequiredViewAsType(source, R.id.rl_scan_progress, "field 'mRlScanProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanProgressActivity target = this.target;
    // The first unbind nulls target, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlScanProgress = null;
  }
}
