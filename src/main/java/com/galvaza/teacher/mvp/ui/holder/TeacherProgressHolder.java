/*
 * Fills one list row with a school label and a check progress bar, using the first paper role of a
 * RoleEntity. The bar's max and value come from that role, and its caption is a string resource
 * formatted with the percent, the value and the max.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.utils.CalculateUtil;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

public class TeacherProgressHolder extends BaseHolder<RoleEntity> {
    TextView mTvSchool;
    HorizontalProgress mLinearProgress;

    public TeacherProgressHolder(View itemView) {
        // mLinearProgress must already be set when super returns, or the next line throws
        // NullPointerException.
        super(itemView);
        // The progress bar reports its own clicks, apart from the row's.
        mLinearProgress.setOnClickListener(this);
    }

    @Override
    public void setData(RoleEntity data, int position) {
        // The school label is fixed text; nothing from data feeds it.
        mTvSchool.setText("示例学校");

        // Needs at least one paper role, and only the first one is read.
        int checkMax = data.getPaperrole().get(0).getTeacherMaxWorkCnt();
        int checkValue = data.getPaperrole().get(0).getFinishcnt();

        mLinearProgress.setMax(checkMax);
        mLinearProgress.setValue(checkValue);
        // Example: value 30 of max 120 fills the bar to 30/120, and the caption gets
        // CalculateUtil's percent for 30 and 120, then 30 and 120.
        mLinearProgress.setText(String.format(ArmsUtils.getString(itemView.getContext(),R.string.check_progress_desc),
                CalculateUtil.getPercent(checkValue,checkMax),checkValue,checkMax));
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
