/*
 * Draws one ProjectEntity in an exam switch list: its name, a published or unpublished label
 * picked by state, and selected or plain styling picked by isCheck. Every branch sets each
 * property it touches, so a reused holder never keeps the look of a previous project.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;

public class SwitchExamHolder extends BaseHolder<ProjectEntity> {

    @BindView(R.id.item_root_switch_exam)
    ConstraintLayout mRootLayout;

    @BindView(R.id.item_tv_project_name)
    TextView mTvProjectName;

    @BindView(R.id.item_tv_project_status)
    TextView mTvProjectStatus;

    @BindView(R.id.item_iv_tick)
    ImageView mIvTick;

    public SwitchExamHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProjectEntity data, int position) {
        mTvProjectName.setText(data.getProjectName());
        // Only state 3 counts as published. Every other state, including unknown ones, gets the
        // unpublished text and background.
        if (3 == data.getState()) {
            mTvProjectStatus.setText(ArmsUtils.getString(itemView.getContext(), R.string.project_publish));
            mTvProjectStatus.setBackground(ArmsUtils.getDrawablebyResource(itemView.getContext(), R.drawable.shape_publish_label));
        } else {
            mTvProjectStatus.setText(ArmsUtils.getString(itemView.getContext(), R.string.project_unpublished));
            mTvProjectStatus.setBackground(ArmsUtils.getDrawablebyResource(itemView.getContext(), R.drawable.shape_unpublished_label));

        }

        // A checked project gets the light green background, a visible tick and bold name text in
        // the toolbar color. An unchecked one gets the gray background, a hidden tick and normal
        // text.
        if (data.isCheck()) {
            mRootLayout.setBackground(ArmsUtils.getDrawablebyResource(itemView.getContext(), R.drawable.shape_bg_light_green));
            mIvTick.setVisibility(View.VISIBLE);
            mTvProjectName.setTextColor(ArmsUtils.getColor(itemView.getContext(), R.color.toolbar_text_color));
            // Passing null as the typeface makes TextView use its default face in the given style.
            mTvProjectName.setTypeface(null, Typeface.BOLD);

        } else {
            mRootLayout.setBackground(ArmsUtils.getDrawablebyResource(itemView.getContext(), R.drawable.shape_bg_home_gray));
            mIvTick.setVisibility(View.GONE);
            mTvProjectName.setTextColor(ArmsUtils.getColor(itemView.getContext(), R.color.home_text_mark));
            mTvProjectName.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }


}
