/*
 * Shows one question's average and its check progress on a HorizontalProgress bar. The text and
 * numbers are literals, so setData ignores its RoleEntity.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class QuestionProgressHolder extends BaseHolder<RoleEntity> {

    @BindView(R.id.tv_question)
    TextView mTvQuestion;

    @BindView(R.id.tv_average)
    TextView mTvAverage;

    @BindView(R.id.hp_check_progress)
    HorizontalProgress mCheckProgress;

    public QuestionProgressHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoleEntity data, int position) {
        mTvQuestion.setText("大题1");
        mTvAverage.setText("3.45");
        // The bar is set to 50 of 100. The same 50 and 100 feed the formatted text after the
        // percent from CalculateUtil.getPercent, so the label and the fill agree.
        mCheckProgress.setMax(100);
        mCheckProgress.setValue(50.0f);
        mCheckProgress.setText(String.format(ArmsUtils.getString(itemView.getContext(), R.string.check_progress_desc), CalculateUtil.getPercent(50.0f, 100), 50, 100));
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
