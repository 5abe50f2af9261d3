/*
 * Shows a pull-to-refresh list of personal progress items. Dagger injects the presenter, a
 * LayoutManager and a PersonalProgressAdapter. initData wires them into the RecyclerView and ties
 * the swipe gesture to lazyLoadData, which asks the presenter for data. Through the contract the
 * presenter drives the swipe spinner with showLoading and hideLoading, reports messages as
 * snackbars and reaches the status layout via getStatusLayoutManager. onStatusViewRetry returns to
 * the content view and loads again.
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.di.component.DaggerPersonalProgressComponent;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.presenter.PersonalProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.Objects;

import javax.inject.Inject;

public class PersonalProgressFragment extends BaseLazyFragment<PersonalProgressPresenter> implements PersonalProgressContract.View {

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    PersonalProgressAdapter mAdapter;
    /**
     * Both views are set by PersonalProgressFragment_ViewBinding from the inflated layout and are
     * null again after unbind.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static PersonalProgressFragment newInstance() {
        return new PersonalProgressFragment();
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
        return inflater.inflate(R.layout.fragment_personal_progress, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalProgressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the inherited mHasLoadedView flag itself instead of calling super.initData; no data
        // is requested here, only through lazyLoadData.
        mHasLoadedView = true;
        mStatusLayoutManager.showContent();
        // The LayoutManager is applied before the adapter and decoration, so the list can lay out
        // as soon as the adapter has items.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mContext, 15, 10));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.common_color));
        // A swipe takes the same path as the lazy load, so pulling down repeats the presenter's
        // getData.
        mSwipeRefreshLayout.setOnRefreshListener(this::lazyLoadData);
    }

    @Override
    protected void lazyLoadData() {
        // The flag is set before the request, so it stays true even if getData fails.
        mHasLoadedData = true;
        Objects.requireNonNull(mPresenter).getData();
    }

    @Override
    protected void onStatusViewRetry() {
        // Returns from the status view to the list before reloading, so the swipe spinner shown by
        // showLoading is visible.
        mStatusLayoutManager.showContent();
        lazyLoadData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // The swipe spinner is the only loading indicator, and it is shown even when the load did
        // not start from a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public StatusLayoutManager getStatusLayoutManager() {
        // Hands the inherited manager to contract callers so they can switch this fragment between
        // its status views.
        return mStatusLayoutManager;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Reports messages as a snackbar, whereas MineFragment uses a toast.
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
