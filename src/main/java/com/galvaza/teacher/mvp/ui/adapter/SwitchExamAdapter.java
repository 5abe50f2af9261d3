/*
 * Lists ProjectEntity rows with one row type: every position is inflated from item_switch_exam and
 * bound by a SwitchExamHolder, ignoring the view type.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.holder.SwitchExamHolder;

import java.util.List;

public class SwitchExamAdapter extends DefaultAdapter<ProjectEntity> {

    /**
     * Keeps no state beyond the list handed to the base adapter.
     */
    public SwitchExamAdapter(List<ProjectEntity> projectEntities) {
        super(projectEntities);
    }

    @Override
    public BaseHolder<ProjectEntity> getHolder(View v, int viewType) {
        return new SwitchExamHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_switch_exam;
    }

}
