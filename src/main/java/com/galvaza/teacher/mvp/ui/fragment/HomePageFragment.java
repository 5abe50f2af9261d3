/*
 * Shows the home page list of papers for one exam project and sends loading to HomePagePresenter.
 * A Dagger-injected adapter and layout manager are set on the RecyclerView. The selected project
 * id is held in mSelectProjectId. setProjectId can replace it, and so can the SwitchExamActivity
 * result handled in onActivityResult, which then reloads for the new id. Data is requested on
 * every onResume, on pull-to-refresh and on status-view retry, each time with the current id. Item
 * clicks either ask the presenter to start marking or open a browser or progress screen, and
 * setState picks the toolbar's left text from the publish state and union flag.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.allelia.app.mark.utils.CommUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.di.component.DaggerHomePageComponent;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.presenter.HomePagePresenter;
import com.galvaza.teacher.mvp.ui.activity.BrowserActivity;
import com.galvaza.teacher.mvp.ui.activity.CheckProgressActivity;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressActivity;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;
import com.galvaza.teacher.mvp.ui.widget.HomeMarginItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePageFragment extends BaseLazyFragment<HomePagePresenter> implements HomePageContract.View, DefaultAdapter.OnRecyclerViewItemClickListener<PaperEntity> {
    /**
     * Request code for SwitchExamActivity; onActivityResult ignores any result that does not carry
     * it.
     */
    public static final int REQUEST_CODE_PROJECT_ID = 1000;

    @BindView(R.id.rv_home_page)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_home_page)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar)
    View mTitle;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    HomePageAdapter mAdapter;

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Id of the project whose data is shown. It stays null until setProjectId runs, so a
     * getHomeData call made before then passes null.
     */
    @SuppressWarnings("NullableProblems")
    private String mSelectProjectId;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar offset the toolbar view so it does not sit under the status bar.
        ImmersionBar.with(this).titleBar(mTitle).init();
    }

    @Override
    public View initStatusView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_home_page, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The title is left empty. setState fills the left text later, and tapping the right text
        // opens the exam switcher through onClick.
        mToolbarManager
                .setTitle("")
                .setBackgroundColor(R.color.home_bg_head)
                .setLeftTextSize(14)
                .setLeftTextColor(R.color.home_publish)
                .setLeftTextPadding(ArmsUtils.dip2px(mContext, 15),0,0,0)
                .setRightTextSize(14)
                .setRightTextColor(R.color.white)
                .setRightText(getString(R.string.title_switch_exam));
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // requireNonNull makes a detached fragment fail here instead of passing a null context to
        // the decoration.
        mRecyclerView.addItemDecoration(new HomeMarginItemDecoration(Objects.requireNonNull(getContext())));
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.common_color));
        // The lambda reads mSelectProjectId when the gesture fires, so a refresh after a project
        // switch loads the new project.
        mRefreshLayout.setOnRefreshListener(() -> Objects.requireNonNull(mPresenter).getHomeData(mSelectProjectId));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from SwitchExamActivity, onActivityResult is delivered before onResume, so
        // both request data for the newly chosen id.
        Objects.requireNonNull(mPresenter).getHomeData(mSelectProjectId);
    }

    @OnClick({R.id.toolbar_right_text})
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_right_text) {
            Intent intent = new Intent(mContext, SwitchExamActivity.class);
            // Sends the current id under the same select_project_id key that onActivityResult
            // reads back from the result.
            intent.putExtra("select_project_id", mSelectProjectId);
            startActivityForResult(intent, REQUEST_CODE_PROJECT_ID);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    /**
     * Handles only the pull-to-refresh spinner. It is cleared after a 500 ms timer on the main
     * thread, and the lifecycle binding drops the timer if the fragment goes away first.
     */
    @Override
    public void hideLoading() {
        // Loads started from onResume, retry or a project switch never set the spinner, so for
        // them this does nothing.
        if (mRefreshLayout.isRefreshing()) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                        @Override
                        public void onNext(Long aLong) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * isUnion equal to 1 selects the union strings and any other value the plain ones; within each
     * pair, state 3 gives the published text and every other state the unpublished one. For
     * example, state 3 with isUnion 0 gives home_state_publish, and state 2 with isUnion 1 gives
     * home_state_union_unpublished. Exactly one setLeftText call runs on each invocation.
     */
    @Override
    public void setState(int state, int isUnion) {
        if (isUnion != 1) {
            if (state == 3) {
                mToolbarManager.setLeftText(ArmsUtils.getString(mContext, R.string.home_state_publish));
            }
            if (state != 3) {
                mToolbarManager.setLeftText(ArmsUtils.getString(mContext, R.string.home_state_unpublished));
            }
        }
        if (isUnion == 1) {
            if (state == 3) {
                mToolbarManager.setLeftText(ArmsUtils.getString(mContext, R.string.home_state_union_publish));
            }
            if (state != 3) {
                mToolbarManager.setLeftText(ArmsUtils.getString(mContext, R.string.home_state_union_unpublished));
            }
        }
    }

    @Override
    public void setProjectId(String id) {
        // Only stores the id; callers that need fresh data must request it themselves, as
        // onActivityResult does.
        mSelectProjectId = id;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses the application context, so the toast does not hold on to the fragment's context.
        ArmsUtils.makeText(mContext.getApplicationContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the host activity, not just this fragment; requireNonNull throws if the
        // fragment is already detached.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    protected void onStatusViewRetry() {
        // Shows the loading state before asking again for the same project.
        mStatusLayoutManager.showLoading();
        Objects.requireNonNull(mPresenter).getHomeData(mSelectProjectId);
    }

    @Override
    public StatusLayoutManager getStatusLayoutManager() {
        return mStatusLayoutManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; a cancelled switch keeps the previous
        // id and reloads nothing here.
        if (requestCode == REQUEST_CODE_PROJECT_ID) {
            if (resultCode == Activity.RESULT_OK) {
                // The id is stored before loading, so later refreshes and item clicks use it.
                setProjectId(data.getStringExtra("select_project_id"));
                // When the presenter is null the reload is skipped, but the id change made above
                // still stands.
                if (mPresenter != null) {
                    mStatusLayoutManager.showLoading();
                    mPresenter.getHomeData(mSelectProjectId);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int viewType, PaperEntity data, int position) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // The browser and progress cases set an intent. Marking is started through the presenter,
        // and unknown view ids leave it null.
        Intent intent = null;
        switch (view.getId()) {
//            开始评阅
            case R.id.item_ll_check:
            case R.id.item_rl_check:
            case R.id.item_btn_start_check:
                if(mPresenter != null) {
                    // Marking is started by the presenter with the current project id; no intent
                    // is built, so nothing is launched below.
                    mPresenter.startMark(mSelectProjectId);
                }
                break;
//            更多得分
            case R.id.item_ll_score_more:
                intent = new Intent(mContext, BrowserActivity.class);
                // Opens the bundled score filter page with isExamAfter fixed at 1. The project id
                // goes in through %s, so a null id becomes the text null.
                intent.putExtra("url",String.format(Locale.getDefault(), "file:///android_asset/dist/index.html#/filter?projectId=%s&isExamAfter=%d&isOnlyMarkTeacher=%d", mSelectProjectId, 1, data.getIsOnlyMarkTeacher()));
                break;
//            更多发布
            case R.id.item_ll_publish_more:
                intent = new Intent(mContext, BrowserActivity.class);
                // The analysis route takes the clicked item's paper id and teacher flag, with
                // isExamAfter 1.
                intent.putExtra("url",String.format(Locale.getDefault(), "file:///android_asset/dist/index.html#/analysis?projectId=%s&paperId=%s&isExamAfter=%d&isOnlyMarkTeacher=%d", mSelectProjectId, data.getPaperId(), 1, data.getIsOnlyMarkTeacher()));
                break;
//            分析
            case R.id.item_rl_analysis:
            case R.id.item_ll_analysis:
                intent = new Intent(mContext, BrowserActivity.class);
                // Same route as the publish-more case but with isExamAfter 0. For example, project
                // p1, paper 7 and teacher flag 1 give
                // #/analysis?projectId=p1&paperId=7&isExamAfter=0&isOnlyMarkTeacher=1.
                intent.putExtra("url", String.format(Locale.getDefault(), "file:///android_asset/dist/index.html#/analysis?projectId=%s&paperId=%s&isExamAfter=%d&isOnlyMarkTeacher=%d", mSelectProjectId, data.getPaperId(), 0, data.getIsOnlyMarkTeacher()));
                break;
            case R.id.item_btn_analysis:
                intent = new Intent(mContext, BrowserActivity.class);
                // Filter route with isExamAfter 0 and no paper id, unlike the row-level analysis
                // cases above.
                intent.putExtra("url", String.format(Locale.getDefault(), "file:///android_asset/dist/index.html#/filter?projectId=%s&isExamAfter=%d&isOnlyMarkTeacher=%d", mSelectProjectId, 0, data.getIsOnlyMarkTeacher()));
                break;
//            扫描进度
            case R.id.item_cp_scanning:
                // The progress screens get no extras, not even the project id.
                intent = new Intent(mContext, ScanProgressActivity.class);
                break;
//            评阅进度
            case R.id.item_cp_check:
                intent = new Intent(mContext, CheckProgressActivity.class);
                break;
        }
        if (intent != null) {
            // Goes through launchActivity, which hands the intent to ArmsUtils.startActivity.
            launchActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the adapter's view holders after the base teardown has run.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
    }
}
