/*
 * Shows a scrollable, pull-to-refresh list of strings for the unscanned-student screen. The
 * component built in setupActivityComponent injects the adapter and layout manager, and
 * UnscanStudentActivity_ViewBinding fills the two view fields from the layout. initData then wires
 * both into the RecyclerView, fills the adapter's list and sets up the refresh gesture. The
 * remaining methods implement the contract's View calls for the presenter.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.allelia.app.mark.utils.ToastUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerUnscanStudentComponent;
import com.galvaza.teacher.mvp.contract.UnscanStudentContract;
import com.galvaza.teacher.mvp.presenter.UnscanStudentPresenter;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:----未扫描列表
 */

public class UnscanStudentActivity extends BaseViewActivity<UnscanStudentPresenter> implements UnscanStudentContract.View {

    /**
     * Assigned from R.id.rl_unscan by the view binding; it is null before binding and again after
     * unbind.
     */
    RecyclerView mRlUnscan;
    SwipeRefreshLayout mRefreshLayout;
    @Inject
    UnscanStudentItemAdapter mUnscanStudentItemAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // initData dereferences the injected adapter and layout manager, so this injection has to
        // have happened by then; view(this) hands this activity to the component as the contract
        // View.
        DaggerUnscanStudentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initStatusView(Bundle savedInstanceState) {
        return R.layout.activity_unscan_student;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mStatusLayoutManager.showContent();
        mToolbarManager.setBackgroundColor(R.color.white)
                .setTitle(getString(R.string.title_unscan_student))
                .setTitleColor(R.color.text_3)
                .setLeftDrawable(R.drawable.selector_arrow_back_black);

        mRlUnscan.setLayoutManager(mLayoutManager);
        mRlUnscan.setAdapter(mUnscanStudentItemAdapter);

        // Items are added to the list returned by getInfos and then notifyDataSetChanged is
        // called, so the RecyclerView rebinds and shows entries 0 through 26.
        List<String> mList = mUnscanStudentItemAdapter.getInfos();
        for (int i = 0; i < 27; i++) {
            mList.add("哈哈哈哈哈" + i);
        }
        mUnscanStudentItemAdapter.notifyDataSetChanged();

        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this,R.color.common_color));
        // The listener only shows a toast and clears the refreshing flag at once, so the spinner
        // stops without anything being loaded.
        mRefreshLayout.setOnRefreshListener(() -> {
            ToastUtils.showText(this,"刷新");
            mRefreshLayout.setRefreshing(false);
        });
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

    @Override
    public Activity getActivity() {
        return this;
    }
}
