/*
 * Fills the seven view fields of a HomeScanHolder from its item view by ID, including the custom
 * CircleProgress and the ConstraintLayout Group, and nulls them on unbind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.CircleProgress;

public class HomeScanHolder_ViewBinding implements Unbinder {
  private HomeScanHolder target;

  public HomeScanHolder_ViewBinding(HomeScanHolder target, View source) {
    // The holder is kept so unbind can reach the same fields.
    this.target = target;

    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvScannedCount = Utils.findRequiredViewAsType(source, R.id.tv_scanned_count, "field 'mTvScannedCount'", TextView.class);
    target.mTvNotScanCount = Utils.findRequiredViewAsType(source, R.id.tv_not_scan_count, "field 'mTvNotScanCount'", TextView.class);
    // Each call throws when the ID is missing or the view's class does not match, so a layout
    // without the custom progress view fails here and not later in setData.
    target.mScanProgress = Utils.findRequiredViewAsType(source, R.id.item_cp_scanning, "field 'mScanProgress'", CircleProgress.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.item_btn_start_check, "field 'mBtnCheck'", Button.class);
    target.mGroupScan = Utils.findRequiredViewAsType(source, R.id.item_group_scan, "field 'mGroupScan'", Group.class);
  }

  @Override
  public void unbind() {
    HomeScanHolder target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mTvScannedCount = null;
    target.mTvNotScanCount = null;
    target.mScanProgress = null;
    target.mTvDesc = null;
    target.mBtnCheck = null;
    target.mGroupScan = null;
  }
}
