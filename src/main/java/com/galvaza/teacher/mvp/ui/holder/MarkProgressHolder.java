/*
 * Lists marking progress for one RoleEntity: a school label and one MarkProgress widget per
 * paper-role entry, rebuilt on each bind.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.widget.MarkProgress;

public class MarkProgressHolder extends BaseHolder<RoleEntity> {

    @BindView(R.id.item_tv_school)
    TextView mTvSchool;

    @BindView(R.id.item_ll_progress)
    LinearLayout mLinearProgress;

    public MarkProgressHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoleEntity data, int position) {
        // The school label is a fixed string and is not read from data.
        mTvSchool.setText("示例学校");
        // Old widgets are removed first so that a reused holder does not stack rows.
        mLinearProgress.removeAllViews();
        for (int i = 0; i < data.getPaperrole().size(); i++) {
            PaperRoleEntity paperRoleEntity = data.getPaperrole().get(i);
            MarkProgress markProgress = new MarkProgress(itemView.getContext());
            // Each row gets the teacher name, a fixed prefix joined to the zero-based index (so
            // the first row ends in 0), a fixed average text, and the teacher's max work count and
            // finished count.
            markProgress.setData(paperRoleEntity.getTeachername(), "大题" + i, "3.45", paperRoleEntity.getTeacherMaxWorkCnt(), paperRoleEntity.getFinishcnt());
            mLinearProgress.addView(markProgress);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
