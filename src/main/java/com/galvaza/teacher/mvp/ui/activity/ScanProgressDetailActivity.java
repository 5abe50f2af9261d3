/*
 * Shows a scan-progress detail list. setupActivityComponent builds a Dagger component that
 * supplies the presenter, layout manager and adapter, and ButterKnife binds the RecyclerView.
 * initData uses all of these fields, so injection and binding must be done before it runs. It
 * styles the toolbar, attaches the layout manager, adapter and row spacing, and fills the
 * adapter's own list with seven rows. The loading callbacks do nothing. Messages go to a snackbar,
 * and launches go through ArmsUtils.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerScanProgressDetailComponent;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;
import com.galvaza.teacher.mvp.presenter.ScanProgressDetailPresenter;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressDetailAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Describe: 扫描进度详情
 */
public class ScanProgressDetailActivity extends BaseViewActivity<ScanProgressDetailPresenter> implements ScanProgressDetailContract.View {

    @BindView(R.id.rl_scan_detail)
    RecyclerView mRlScanDetail;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    ScanProgressDetailAdapter mAdapter;

    /**
     * view(this) registers this activity in the component graph as the contract view. inject(this)
     * then fills mLayoutManager, mAdapter and the base class's presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScanProgressDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initStatusView(Bundle savedInstanceState) {
        return R.layout.activity_scan_progress_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbarManager
                .setBackgroundColor(R.color.white)
                .setTitle("青山学校扫描进度")
                .setTitleColor(R.color.text_3)
                .setLeftDrawable(R.drawable.selector_arrow_back_black);

        // The layout manager has to be attached before the adapter so the RecyclerView can lay out
        // rows as soon as it has data.
        ArmsUtils.configRecyclerView(mRlScanDetail, mLayoutManager);
        mRlScanDetail.setAdapter(mAdapter);
        mRlScanDetail.addItemDecoration(new MarginItemDecoration(this, 1));

        // Rows are appended to the list the adapter reads from, so seven entries are added, for i
        // from 0 to 6. Without notifyDataSetChanged the RecyclerView would keep showing its old,
        // empty count.
        List<String> mList = mAdapter.getInfos();
        for(int i=0;i<7;i++){
            mList.add("hahahha"+i);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here and never reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    /**
     * Returns this activity to code that holds only the contract view but needs an Activity or
     * Context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
