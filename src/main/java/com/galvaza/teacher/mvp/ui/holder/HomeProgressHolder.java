/*
 * Home-list row that lists per-subject progress. Each bind rebuilds one SubjectProgress view for
 * each entry in the paper's other papers. The analysis button forwards clicks and shows only when
 * some subject has marked papers and the paper is not a union paper.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.widget.SubjectProgress;

public class HomeProgressHolder extends BaseHolder<PaperEntity> {
    TextView mTvSubject;
    Button mAnalysisBtn;
    LinearLayout mLinearProgress;

    public HomeProgressHolder(View itemView) {
        super(itemView);
        mAnalysisBtn.setOnClickListener(this);
    }

    @Override
    public void setData(PaperEntity data, int position) {
        // Clearing first is required because holders are reused; without it, each bind would
        // append another set of subject rows.
        mLinearProgress.removeAllViews();
        boolean isRanking = false;
        mTvSubject.setText(data.getPaperName());

        for (PaperEntity entity: data.getOtherPaper()) {
            SubjectProgress subjectProgress = new SubjectProgress(itemView.getContext());
            subjectProgress.setData(entity.getPaperName(),entity.getTotalCount(),entity.getScanCount(),entity.getTaskCount(),entity.getMarkCount(), entity.getIsDtUnion());
            mLinearProgress.addView(subjectProgress);
            // any subject with marked papers enables the analysis button
            if (entity.getMarkCount() > 0) {
                isRanking = true;
            }
        }
        // isDtUnion 1 hides the button even if some subject has marked papers. An empty
        // other-paper list also leaves it hidden.
        if (data.getIsDtUnion() == 1) {
            isRanking = false;
        }
        mAnalysisBtn.setVisibility(isRanking? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
