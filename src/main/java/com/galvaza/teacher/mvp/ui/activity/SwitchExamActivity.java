/*
 * Lets the user pick an exam from a list and returns the choice to the caller. The caller passes
 * the current project id as the SELECT_PROJECT_ID extra. initData configures the RecyclerView with
 * the injected layout manager and adapter and asks the presenter to load exams for that id.
 * setSelectIndex records which row starts checked. A tap moves the check mark, puts the tapped
 * project's id in the result under the same key, and finishes with RESULT_OK.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerSwitchExamComponent;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.presenter.SwitchExamPresenter;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;

public class SwitchExamActivity extends BaseViewActivity<SwitchExamPresenter> implements SwitchExamContract.View,
        DefaultAdapter.OnRecyclerViewItemClickListener<ProjectEntity>{

    /**
     * Used both for the incoming current id and for the outgoing selected id.
     */
    public static final String SELECT_PROJECT_ID = "select_project_id";

    @BindView(R.id.rv_switch_exam)
    RecyclerView mRecyclerView;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    SwitchExamAdapter mAdapter;

    /**
     * Position of the checked row, starting at 0 until setSelectIndex or a tap changes it.
     * onItemClick unchecks whatever row this points at, so it must be a valid index into the
     * adapter's list.
     */
    private int mSelectIndex;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSwitchExamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initStatusView(Bundle savedInstanceState) {
        return R.layout.activity_switch_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra is missing this is null, and null is passed on unchanged to getExamData.
        String selectProjectId = getIntent().getStringExtra(SELECT_PROJECT_ID);

        mStatusLayoutManager.showContent();

        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(this, 10));

        // requireNonNull throws a NullPointerException if injection left mPresenter unset.
        Objects.requireNonNull(mPresenter).getExamData(selectProjectId);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int viewType, ProjectEntity data, int position) {
        // Example: row 2 is checked and the user taps row 5. Row 2 is unchecked, row 5 is checked,
        // and mSelectIndex becomes 5. Because the old row is unchecked first, tapping the
        // already-checked row still leaves it checked.
        List<ProjectEntity> entities = mAdapter.getInfos();
        entities.get(mSelectIndex).setCheck(false);
        entities.get(position).setCheck(true);
        mSelectIndex = position;
        mAdapter.notifyDataSetChanged();

        // Only the project id goes back. The caller reads it from SELECT_PROJECT_ID in
        // onActivityResult.
        Intent intent = new Intent();
        intent.putExtra(SELECT_PROJECT_ID,data.getProjectId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Declared by the contract view, so whoever holds the view can set the initially checked row
     * without touching the list.
     */
    @Override
    public void setSelectIndex(int selectIndex){
        mSelectIndex = selectIndex;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // Messages here go through ArmsUtils.makeText with the application context instead of a
        // snackbar. A null message throws first.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
