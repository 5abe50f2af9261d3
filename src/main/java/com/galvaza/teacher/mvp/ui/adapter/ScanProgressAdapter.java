/*
 * Shows a list of plain strings, each inflated from item_scan_progress and bound by a
 * ScanProgressHolder, with no view-type distinction.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.holder.ScanProgressHolder;

import java.util.List;

public class ScanProgressAdapter extends DefaultAdapter<String> {

    /**
     * The string list is the adapter's only data.
     */
    public ScanProgressAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new ScanProgressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_scan_progress;
    }

}
