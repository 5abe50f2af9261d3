/*
 * Butter Knife binding that resolves the twelve views of a home check row from the item view and
 * clears them on unbind. These are the subject text, the scan and check gauges with their count
 * texts, the check and analysis containers, and the scan group.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.widget.CircleProgress;

public class HomeCheckHolder_ViewBinding implements Unbinder {
  private HomeCheckHolder target;

  public HomeCheckHolder_ViewBinding(HomeCheckHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed. An absent id or a view of the wrong class throws at bind
    // time with the quoted field name, so layout changes to this row must keep these ids and
    // types.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_tv_subject, "field 'mTvSubject'", TextView.class);
    target.mScanProgress = Utils.findRequiredViewAsType(source, R.id.item_cp_scanning, "field 'mScanProgress'", CircleProgress.class);
    target.mTvScannedCount = Utils.findRequiredViewAsType(source, R.id.tv_scanned_count, "field 'mTvScannedCount'", TextView.class);
    target.mTvNotScanCount = Utils.findRequiredViewAsType(source, R.id.tv_not_scan_count, "field 'mTvNotScanCount'", TextView.class);
    target.mCheckProgress = Utils.findRequiredViewAsType(source, R.id.item_cp_check, "field 'mCheckProgress'", CircleProgress.class);
    target.mTvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'mTvCheckedCount'", TextView.class);
    target.mTvNotCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_not_check_count, "field 'mTvNotCheckCount'", TextView.class);
    target.mllCheck = Utils.findRequiredViewAsType(source, R.id.item_ll_check, "field 'mllCheck'", LinearLayout.class);
    target.mllAnalysis = Utils.findRequiredViewAsType(source, R.id.item_ll_analysis, "field 'mllAnalysis'", LinearLayout.class);
    target.mRlAnalysis = Utils.findRequiredViewAsType(source, R.id.item_rl_analysis, "field 'mRlAnalysis'", RelativeLayout.class);
    target.mRlCheck = Utils.findRequiredViewAsType(source, R.id.item_rl_check, "field 'mRlCheck'", RelativeLayout.class);
    // group_scan is a ConstraintLayout Group, so the visibility the holder sets on it applies to
    // all the views it references.
    target.mGroupScan = Utils.findRequiredViewAsType(source, R.id.group_scan, "field 'mGroupScan'", Group.class);
  }

  @Override
  public void unbind() {
    HomeCheckHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so setData must not run on an unbound holder.
    target.mTvSubject = null;
    target.mScanProgress = null;
    target.mTvScannedCount = null;
    target.mTvNotScanCount = null;
    target.mCheckProgress = null;
    target.mTvCheckedCount = null;
    target.mTvNotCheckCount = null;
    target.mllCheck = null;
    target.mllAnalysis = null;
    target.mRlAnalysis = null;
    target.mRlCheck = null;
    target.mGroupScan = null;
  }
}
