/*
 * Shows one PaperEntity as a row of published-paper figures: subject name, student count, full
 * mark, highest mark and average mark. A "more" area sends its clicks to the holder, which is its
 * listener.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;

public class HomePublishHolder extends BaseHolder<PaperEntity> {

    @BindView(R.id.item_tv_subject)
    TextView mTvSubject;

    @BindView(R.id.item_tv_join_count)
    TextView mTvJoinCount;

    @BindView(R.id.item_tv_score_count)
    TextView mTvScoreCount;

    @BindView(R.id.item_tv_highest_count)
    TextView mTvHighestCount;

    @BindView(R.id.item_tv_average_count)
    TextView mTvAverageCount;

    @BindView(R.id.item_ll_publish_more)
    LinearLayout mShowMore;

    public HomePublishHolder(View itemView) {
        super(itemView);
        // Uses mShowMore right after super(itemView), so the field must already be bound by then.
        mShowMore.setOnClickListener(this);
    }

    @Override
    public void setData(PaperEntity data, int position) {
        // Every text is rewritten on each bind, so a reused row keeps nothing from its last paper.
        mTvSubject.setText(data.getPaperName());
        mTvJoinCount.setText(data.getStudentCount());
        mTvScoreCount.setText(data.getFullMark());
        mTvHighestCount.setText(data.getMaxMark());
        mTvAverageCount.setText(data.getAvgMark());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
