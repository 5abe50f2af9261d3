/*
 * Rebuilds a list of SubjectScore rows inside mLinearScore on every bind, one row per entry in the
 * paper's other papers. A "more" area sends its clicks to the holder.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.widget.SubjectScore;

import java.util.List;

public class HomeScoreHolder extends BaseHolder<PaperEntity> {

    @BindView(R.id.item_ll_score)
    LinearLayout mLinearScore;

    @BindView(R.id.item_ll_score_more)
    LinearLayout mShowMore;

    public HomeScoreHolder(View itemView) {
        super(itemView);
        mShowMore.setOnClickListener(this);
    }

    @Override
    public void setData(PaperEntity data, int position) {
        // Clearing first stops rows from an earlier bind piling up when the holder is reused.
        mLinearScore.removeAllViews();
        List<PaperEntity> otherPaper = data.getOtherPaper();
        SubjectScore subjectScore = new SubjectScore(itemView.getContext());
        // This first row is added with no data set, above the per-paper rows.
        mLinearScore.addView(subjectScore);
        // getOtherPaper must not return null, or the for-each throws. An empty list leaves only
        // the first row.
        for (PaperEntity paperEntity : otherPaper) {
            SubjectScore paperScore = new SubjectScore(itemView.getContext());
            paperScore.setData(paperEntity.getPaperName(), paperEntity.getFullMark(), paperEntity.getMaxMark(), paperEntity.getAvgMark());
            mLinearScore.addView(paperScore);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
