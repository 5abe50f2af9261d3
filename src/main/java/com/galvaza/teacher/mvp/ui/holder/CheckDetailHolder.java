/*
 * Row holder for a marking-progress list. It shows a combined paper and item title, then either a
 * progress bar or a text count of finished work against the teacher's maximum. It also sets an
 * action label chosen from how much of that maximum is done, and the action view forwards clicks
 * to the base holder's listener.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class CheckDetailHolder extends BaseHolder<PaperRoleEntity> {
    TextView mTvTitle;
    HorizontalProgress mHorizontalProgress;
    TextView mTvStatistics;
    TextView mTvAction;

    public CheckDetailHolder(View itemView) {
        super(itemView);
        // Relies on the views already being bound when super returns; otherwise this line throws a
        // NullPointerException.
        mTvAction.setOnClickListener(this);
    }

    @Override
    public void setData(PaperRoleEntity data, int position) {
        mTvTitle.setText(String.format("%s%s", data.getPapername(), data.getItemname()));

        // The non-positive branch and the last branch use the same finished/max format. Only a
        // maximum of exactly 1000000 switches to the format that shows the finished count alone.
        if (data.getTeacherMaxWorkCnt() <= 0) {
            mTvStatistics.setText(String.format(ArmsUtils.getString(this.itemView.getContext(), R.string.check_detail_statistics), data.getFinishcnt(), data.getTeacherMaxWorkCnt()));
        } else if (data.getTeacherMaxWorkCnt()==1000000) {
            mTvStatistics.setText(String.format(ArmsUtils.getString(this.itemView.getContext(), R.string.check_detail_finish_statistics), data.getFinishcnt()));
        } else {
            mTvStatistics.setText(String.format(ArmsUtils.getString(this.itemView.getContext(), R.string.check_detail_statistics), data.getFinishcnt(), data.getTeacherMaxWorkCnt()));
        }

        // The percent comes from CalculateUtil with finished and max. For example, 30 finished of
        // 60 passes that percent plus the counts 30 and 60 into the description format.
        mHorizontalProgress.setText(String.format(ArmsUtils.getString(this.itemView.getContext(), R.string.check_progress_desc), CalculateUtil.getPercent(data.getFinishcnt(),data.getTeacherMaxWorkCnt()),data.getFinishcnt(),data.getTeacherMaxWorkCnt()));
        mHorizontalProgress.setMax(data.getTeacherMaxWorkCnt());
        mHorizontalProgress.setValue(data.getFinishcnt());
        // Exactly one of the progress bar and the statistics text is visible, chosen by
        // isShowProgress.
        mHorizontalProgress.setVisibility(data.isShowProgress()? View.VISIBLE : View.GONE);
        mTvStatistics.setVisibility(data.isShowProgress()? View.GONE : View.VISIBLE);
        // Zero finished gives the start label, finished at or above max gives the review label,
        // and anything else gives the continue label. With max 0 and finished 0, the first branch
        // wins.
        if (data.getFinishcnt() == 0) {
            mTvAction.setText("开始\n阅卷");
        } else if (data.getFinishcnt() >= data.getTeacherMaxWorkCnt()) {
            mTvAction.setText("回评");
        } else {
            mTvAction.setText("继续\n阅卷");
        }

    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
