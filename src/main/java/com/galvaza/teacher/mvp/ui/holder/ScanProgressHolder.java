/*
 * Shows a name String in one row of a scan progress list. The unscanned-count text sends its
 * clicks to the holder, which is its listener.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.R;

public class ScanProgressHolder extends BaseHolder<String> {

    @BindView(R.id.item_tv_name)
    TextView mTvName;

    @BindView(R.id.item_tv_untotal_check)
    TextView mTvUnscan;

    @BindView(R.id.item_tv_missed_check)
    TextView mTvMissnum;

    public ScanProgressHolder(View itemView) {
        super(itemView);
        mTvUnscan.setOnClickListener(this);
    }

    @Override
    public void setData(String data, int position) {
        // The whole data value goes to the name text as it is.
        mTvName.setText(data);
    }

}
