/*
 * Shows a pull-to-refresh list of question progress items. It is wired like
 * PersonalProgressFragment but has no item decoration and no getStatusLayoutManager override.
 * Dagger injects the presenter, LayoutManager and QuestionProgressAdapter. initData connects them
 * and ties the swipe to lazyLoadData, which asks the presenter for data. The presenter drives the
 * spinner through showLoading and hideLoading and reports messages through showMessage.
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
import com.galvaza.teacher.di.component.DaggerQuestionProgressComponent;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;
import com.galvaza.teacher.mvp.presenter.QuestionProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import java.util.Objects;

import javax.inject.Inject;

public class QuestionProgressFragment extends BaseLazyFragment<QuestionProgressPresenter> implements QuestionProgressContract.View {

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    QuestionProgressAdapter mAdapter;
    /**
     * Both views are set by QuestionProgressFragment_ViewBinding and are null after unbind.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static QuestionProgressFragment newInstance() {
        return new QuestionProgressFragment();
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
        return inflater.inflate(R.layout.fragment_question_progress, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionProgressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets mHasLoadedView directly and issues no request here; data is loaded only by
        // lazyLoadData, a swipe or a retry.
        mHasLoadedView = true;
        mStatusLayoutManager.showContent();
        // The injected LayoutManager is applied before setAdapter, so items can lay out as soon as
        // they arrive.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.common_color));
        // A swipe reuses lazyLoadData, so refreshing repeats the presenter's getData.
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
        // Returns to the list before reloading, so the swipe spinner is visible during the
        // request.
        mStatusLayoutManager.showContent();
        lazyLoadData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // The swipe spinner is the only loading indicator, including for loads that did not start
        // from a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Reports messages as a snackbar instead of a toast.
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
