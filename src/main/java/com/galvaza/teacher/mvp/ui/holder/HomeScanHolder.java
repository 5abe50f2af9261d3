/*
 * Shows the scan status of one PaperEntity: its name, the scanned and unscanned counts, and a
 * circular progress of scanned against total. A status line or a check button is picked by paper
 * state. When isDtUnion is 1, the progress draws no value and the scan group is hidden.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.widget.CircleProgress;

public class HomeScanHolder extends BaseHolder<PaperEntity> {

    @BindView(R.id.item_tv_subject)
    TextView mTvSubject;

    @BindView(R.id.tv_scanned_count)
    TextView mTvScannedCount;

    @BindView(R.id.tv_not_scan_count)
    TextView mTvNotScanCount;

    @BindView(R.id.item_cp_scanning)
    CircleProgress mScanProgress;

    @BindView(R.id.item_tv_desc)
    TextView mTvDesc;

    @BindView(R.id.item_btn_start_check)
    Button mBtnCheck;

    @BindView(R.id.item_group_scan)
    Group mGroupScan;

    public HomeScanHolder(View itemView) {
        super(itemView);
        // Both the check button and the progress ring send their clicks to the holder, which is
        // their listener.
        mBtnCheck.setOnClickListener(this);
        mScanProgress.setOnClickListener(this);

    }

    @Override
    public void setData(PaperEntity data, int position) {
        mTvSubject.setText(data.getPaperName());
        mTvScannedCount.setText(String.valueOf(data.getScanCount()));
        // Unscanned is total minus scanned, so 40 total with 25 scanned shows 15. It goes negative
        // if scanned exceeds total.
        mTvNotScanCount.setText(String.valueOf(data.getTotalCount() - data.getScanCount()));
        mScanProgress.setDrawValue(data.getIsDtUnion() != 1);
        mScanProgress.setMaxValue(data.getTotalCount());
        mScanProgress.setValue(data.getScanCount());
        // State 2 shows the scanning text and state 3 or 5 the scanned text. Any other state
        // clears the text, so a reused row drops old text.
        if (data.getPaperState() == 2) {
            mTvDesc.setText(ArmsUtils.getString(itemView.getContext(), R.string.home_scanning));
        } else if (data.getPaperState() == 3 || data.getPaperState() == 5) {
            mTvDesc.setText(ArmsUtils.getString(itemView.getContext(), R.string.home_scanned));
        } else {
            mTvDesc.setText("");
        }
        // State 4 swaps the status line for the check button. Every other state shows the line and
        // hides the button.
        if (data.getPaperState() == 4) {
            mBtnCheck.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.GONE);
        } else {
            mBtnCheck.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.VISIBLE);
        }

        mGroupScan.setVisibility(data.getIsDtUnion() == 1 ? View.GONE : View.VISIBLE);


    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
