/*
 * Home-list row that shows one paper's scanning and marking progress as two circular gauges with
 * done and remaining counts. It then picks which check and analysis areas to show from the paper
 * state and the isDtUnion flag. Six views, including both gauges, forward clicks to the base
 * holder's listener.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.widget.CircleProgress;

public class HomeCheckHolder extends BaseHolder<PaperEntity> {

    TextView mTvSubject;
    CircleProgress mScanProgress;
    TextView mTvScannedCount;
    TextView mTvNotScanCount;
    CircleProgress mCheckProgress;
    TextView mTvCheckedCount;
    TextView mTvNotCheckCount;
    LinearLayout mllCheck;
    LinearLayout mllAnalysis;
    RelativeLayout mRlAnalysis;
    RelativeLayout mRlCheck;
    Group mGroupScan;

    public HomeCheckHolder(View itemView) {
        super(itemView);
        mllCheck.setOnClickListener(this);
        mRlCheck.setOnClickListener(this);
        mllAnalysis.setOnClickListener(this);
        mRlAnalysis.setOnClickListener(this);
        mScanProgress.setOnClickListener(this);
        mCheckProgress.setOnClickListener(this);
    }

    @Override
    public void setData(PaperEntity data, int position) {
        mTvSubject.setText(data.getPaperName());
        mTvScannedCount.setText(String.valueOf(data.getScanCount()));
        // Remaining is total minus scanned; for example, 40 total and 25 scanned shows 15. The
        // value is not clamped, so a scan count above total shows a negative number.
        mTvNotScanCount.setText(String.valueOf(data.getTotalCount() - data.getScanCount()));
        // When isDtUnion is 1, the scan gauge is told not to draw its value, matching the scan
        // group being made invisible below.
        mScanProgress.setDrawValue(data.getIsDtUnion() != 1);
        mScanProgress.setMaxValue(data.getTotalCount());
        mScanProgress.setValue(data.getScanCount());

        mTvCheckedCount.setText(String.valueOf(data.getMarkCount()));
        mTvNotCheckCount.setText(String.valueOf(data.getTaskCount() - data.getMarkCount()));
        mCheckProgress.setMaxValue(data.getTaskCount());
        mCheckProgress.setValue(data.getMarkCount());

        // State 7 hides both check entries and the linear analysis entry. It shows only the
        // relative analysis block, and only when isDtUnion is not 1.
        if (data.getPaperState() == 7) {
            mllCheck.setVisibility(View.GONE);
            mRlCheck.setVisibility(View.GONE);
            mllAnalysis.setVisibility(View.GONE);
            mRlAnalysis.setVisibility(data.getIsDtUnion() == 1 ? View.GONE : View.VISIBLE);
        }else {
            // In any other state, isDtUnion 1 shows the relative check block alone, and any other
            // value shows the linear check and analysis entries. The relative analysis block is
            // always hidden on this path.
            if (data.getIsDtUnion() == 1) {
                mllCheck.setVisibility(View.GONE);
                mllAnalysis.setVisibility(View.GONE);
                mRlCheck.setVisibility(View.VISIBLE);
            } else {
                mllCheck.setVisibility(View.VISIBLE);
                mllAnalysis.setVisibility(View.VISIBLE);
                mRlCheck.setVisibility(View.GONE);
            }
            mRlAnalysis.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the scan group's space in the layout, so the row does
        // not shift when it hides.
        mGroupScan.setVisibility(data.getIsDtUnion()==1? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
