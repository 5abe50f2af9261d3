/*
 * Header row for the home list that shows the exam's name, time, grade and summary counts. It uses
 * the list it shares with its creator to decide whether to show the my-subject label, and uses the
 * union flag to decide whether to show the school and class blocks.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;

import java.util.List;

public class HomeHeadHolder extends BaseHolder<PaperEntity> {

    TextView mTvHomeExam;
    TextView mTvHomeTime;
    TextView mTvHomeGrade;
    TextView mTvHomeSubject;
    TextView mTvHomeSchool;
    TextView mTvHomeClass;
    TextView mTvHomeStudent;
    TextView mTvHomeMySubject;
    LinearLayout mLlHomeSchool;
    LinearLayout mLlHomeClass;
    View mViewLine1;
    View mViewLine2;
    private List<PaperEntity> mInfos;

    /**
     * Keeps the list reference itself, so setData reads whatever the list holds at bind time.
     */
    public HomeHeadHolder(View itemView, List<PaperEntity> infos) {
        super(itemView);
        mInfos = infos;
    }

    @Override
    public void setData(PaperEntity data, int position) {
        mTvHomeExam.setText(data.getProjectName());
        mTvHomeTime.setText(data.getProjectTime());
        mTvHomeGrade.setText(data.getGradeName());
        mTvHomeSubject.setText(data.getPaperCount());
        mTvHomeSchool.setText(data.getSchoolCount());
        mTvHomeClass.setText(data.getClassCount());
        mTvHomeStudent.setText(data.getStudentCount());
        boolean isShowSubject = false;
        // The label shows only when a second item exists and that item's paper state is neither 9
        // nor 10. With one item or none it stays hidden.
        if (mInfos.size() > 1){
            int nextPaperState = mInfos.get(1).getPaperState();
            isShowSubject = nextPaperState != 9 && nextPaperState != 10;
        }
        mTvHomeMySubject.setVisibility(isShowSubject? View.VISIBLE : View.GONE);
        // isUnion 1 shows the school and class blocks along with their two divider lines; any
        // other value hides all four.
        int visibility = data.getIsUnion() == 1? View.VISIBLE : View.GONE;
        mLlHomeSchool.setVisibility(visibility);
        mViewLine1.setVisibility(visibility);
        mLlHomeClass.setVisibility(visibility);
        mViewLine2.setVisibility(visibility);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
