/*
 * Fills three TextViews of a ScanProgressHolder from its item view by id and nulls them in unbind;
 * no click handlers are set.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvaza.teacher.R;

public class ScanProgressHolder_ViewBinding implements Unbinder {
  private ScanProgressHolder target;

  @UiThread
  public ScanProgressHolder_ViewBinding(ScanProgressHolder target, View source) {
    this.target = target;

    // Lookups start from source, the item view, so the same ids used in other item layouts do not
    // clash.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'mTvName'", TextView.class);
    // Field names and ids differ: mTvUnscan comes from item_tv_untotal_check and mTvMissnum from
    // item_tv_missed_check, so layout edits must keep these ids.
    target.mTvUnscan = Utils.findRequiredViewAsType(source, R.id.item_tv_untotal_check, "field 'mTvUnscan'", TextView.class);
    target.mTvMissnum = Utils.findRequiredViewAsType(source, R.id.item_tv_missed_check, "field 'mTvMissnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanProgressHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUnscan = null;
    target.mTvMissnum = null;
  }
}
