/*
 * Shows a pull-to-refresh list of teacher progress and opens a detail screen for a tapped row.
 * Dagger injects the presenter, a LayoutManager and a TeacherProgressAdapter. initData wires the
 * list, its margin decoration, the item click listener and the swipe, then requests data at once
 * through lazyLoadData. The presenter answers through the contract methods, which drive the swipe
 * spinner, the status layout and snackbar messages. Row taps reach onItemClick, which builds an
 * intent from the tapped view's id alone.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.allelia.app.mark.utils.CommUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.di.component.DaggerTeacherProgressComponent;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.presenter.TeacherProgressPresenter;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressSchoolActivity;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressTeacherActivity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Teacher progress list. A tap on a row's progress opens ScanProgressTeacherActivity; any other tap
 * opens ScanProgressSchoolActivity.
 */
public class TeacherProgressFragment extends BaseLazyFragment<TeacherProgressPresenter>
        implements TeacherProgressContract.View, DefaultAdapter.OnRecyclerViewItemClickListener {

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    TeacherProgressAdapter mAdapter;
    /**
     * Both views must be bound from the layout before initData, which dereferences them without
     * checks.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static TeacherProgressFragment newInstance() {
        return new TeacherProgressFragment();
    }

    @Override
    protected boolean isNeedKeepToolbar() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public View initStatusView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_progress, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTeacherProgressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the inherited flag itself instead of calling super.initData.
        mHasLoadedView = true;
        mStatusLayoutManager.showContent();
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mContext, 15, 10));
        // Registers this fragment as the adapter's click listener, so row taps reach onItemClick;
        // mAdapter must already be injected here.
        mAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.common_color));
        mSwipeRefreshLayout.setOnRefreshListener(this::lazyLoadData);

        // Unlike the personal and question lists, this fragment requests data as soon as setup
        // finishes, without waiting for a swipe or a retry.
        lazyLoadData();

    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        // Continues only when CommUtils.isFastClick returns true; any other tap is dropped without
        // feedback.
        if (!CommUtils.isFastClick()) {
            return;
        }
        // A null intent means no listed id matched, and the branch below turns that case into the
        // school intent.
        Intent intent = null;
        // The listed progress ids open the teachers' progress, every other view the school page.
        // No extras from data or position are added to the intent.
        switch (view.getId()) {
            case R.id.item_check_progress:
            case R.id.item_ll_progress:
            case R.id.item_tv_check_progress:
                intent = new Intent(mContext, ScanProgressTeacherActivity.class);
                break;
            default:
                break;
        }
        // Both branches pass a non-null intent, so the null check inside launchActivity never
        // fires from here.
        if (intent != null) {
            launchActivity(intent);
        } else {
            intent = new Intent(mContext, ScanProgressSchoolActivity.class);
            launchActivity(intent);
        }
    }

    @Override
    protected void lazyLoadData() {
        // The flag is set before the request, so it stays true even if getData fails.
        mHasLoadedData = true;
        // Throws if injection has not set mPresenter.
        Objects.requireNonNull(mPresenter).getData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void onStatusViewRetry() {
        // Returns from the status view to the list before reloading, so the spinner and the new
        // rows are visible.
        mStatusLayoutManager.showContent();
        lazyLoadData();
    }

    @Override
    public void showLoading() {
        // The swipe spinner also serves as the indicator for the initial load started from
        // initData.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public StatusLayoutManager getStatusLayoutManager() {
        // Gives contract callers the inherited manager so they can switch this fragment to its
        // status views.
        return mStatusLayoutManager;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Reports messages as a snackbar, matching the other progress lists.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


}
