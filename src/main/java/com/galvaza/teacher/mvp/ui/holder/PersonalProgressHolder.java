/*
 * Shows a question's personal and overall marking progress as two HorizontalProgress bars, each
 * with an average text. Every value is a literal, so setData does not read the RoleEntity passed
 * to it.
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

public class PersonalProgressHolder extends BaseHolder<RoleEntity> {

    @BindView(R.id.item_tv_question)
    TextView mTvQuestion;

    @BindView(R.id.item_tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_personal_average)
    TextView mTvPersonalAverage;

    @BindView(R.id.hp_personal_check_progress)
    HorizontalProgress mPersonalCheckProgress;

    @BindView(R.id.tv_all_average)
    TextView mTvAllAverage;

    @BindView(R.id.hp_all_check_progress)
    HorizontalProgress mAllCheckProgress;

    public PersonalProgressHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoleEntity data, int position) {
        mTvQuestion.setText("大题1");
        mTvDesc.setText("（满分10分）");
        mTvPersonalAverage.setText("3.45");
        // Max is set to 100 and value to 80, and the bar's text repeats the same pair. The format
        // gets CalculateUtil.getPercent(80, 100) first, then 80 and 100.
        mPersonalCheckProgress.setMax(100);
        mPersonalCheckProgress.setValue(80.0f);
        mPersonalCheckProgress.setText(String.format(ArmsUtils.getString(itemView.getContext(), R.string.check_progress_desc), CalculateUtil.getPercent(80.0f, 100), 80, 100));

        // The overall bar follows the same pattern with 50 of 100, so both its text and its fill
        // come from one pair of numbers.
        mTvAllAverage.setText("4.56");
        mAllCheckProgress.setMax(100);
        mAllCheckProgress.setValue(50.0f);
        mAllCheckProgress.setText(String.format(ArmsUtils.getString(itemView.getContext(), R.string.check_progress_desc), CalculateUtil.getPercent(50.0f, 100), 50, 100));

    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
