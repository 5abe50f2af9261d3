/*
 * Shows a refreshable list of marking progress, with data requested through
 * MarkProgressPresenter.getData. It turns off the kept toolbar and the immersion bar, and it shows
 * the content state as soon as initData runs. lazyLoadData sets mHasLoadedData and asks the
 * presenter, and pull-to-refresh and status retry both go through it. showLoading and hideLoading
 * drive the refresh spinner, so every load shows it.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.di.component.DaggerMarkProgressComponent;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;
import com.galvaza.teacher.mvp.presenter.MarkProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;

public class MarkProgressFragment extends BaseLazyFragment<MarkProgressPresenter> implements MarkProgressContract.View {

    @BindView(R.id.refresh_mark_progress)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.mark_progress_recycler)
    RecyclerView mRecyclerView;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Inject
    MarkProgressAdapter mAdapter;

    public static MarkProgressFragment newInstance() {
        return new MarkProgressFragment();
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
    public View initStatusView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mark_progress, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMarkProgressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // initData does not call super, so it sets the base class's view-loaded flag and the
        // content state itself. Until the presenter fills the adapter, the list stays empty.
        mHasLoadedView = true;
        mStatusLayoutManager.showContent();
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mContext, 0, 10));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.common_color));
        // Pull-to-refresh reuses lazyLoadData, so a manual refresh also sets mHasLoadedData.
        mSwipeRefreshLayout.setOnRefreshListener(this::lazyLoadData);
    }

    @Override
    protected void lazyLoadData() {
        // The flag is set before the request, so it stays true even if the request fails.
        mHasLoadedData = true;
        Objects.requireNonNull(mPresenter).getData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // The refresh spinner serves as the loading indicator for every load, including the first
        // lazy one.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onStatusViewRetry() {
        // Switches back to content first, so the spinner that showLoading turns on is what shows
        // the retry's progress.
        mStatusLayoutManager.showContent();
        lazyLoadData();
    }

    @Override
    public StatusLayoutManager getStatusLayoutManager() {
        return mStatusLayoutManager;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses a snackbar, whereas the home page shows a toast.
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
