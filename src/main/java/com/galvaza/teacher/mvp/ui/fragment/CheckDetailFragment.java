/*
 * Shows a pull-to-refresh list of PaperRoleEntity items for one task type and opens a marking
 * screen for the tapped item. Dagger injects the presenter, layout manager and adapter, and
 * initData wires the RecyclerView and the refresh listener. The page index from the arguments
 * picks the task type. Loading goes through lazyLoadData, which resume, pull-to-refresh and
 * status-view retry all call. The presenter's loading callbacks toggle the swipe spinner, and each
 * click also sends the task type from the latest load.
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
import com.allelia.app.mark.MarkYWYActivity;
import com.allelia.app.mark.base.Constant;
import com.allelia.app.mark.utils.CommUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.di.component.DaggerCheckDetailComponent;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.presenter.CheckDetailPresenter;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;

public class CheckDetailFragment extends BaseLazyFragment<CheckDetailPresenter> implements CheckDetailContract.View,
        DefaultAdapter.OnRecyclerViewItemClickListener<PaperRoleEntity>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key written by newInstance and read back in initData.
     */
    public static final String ARGUMENT_INDEX = "argument_index";

    @BindView(R.id.refresh_check_detail)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_check_detail)
    RecyclerView mRecyclerView;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    CheckDetailAdapter mAdapter;

    private int mIndex;//页面索引,决定任务类型
    /**
     * Set on every lazyLoadData call and reused by onItemClick as the tasktype extra, so a click
     * carries the type of the most recent load.
     */
    private String mTaskType;

    /**
     * Creating the fragment this way keeps the page index in its arguments, which survive
     * re-creation; without them initData falls back to index 0.
     */
    public static CheckDetailFragment newInstance(int index) {
        CheckDetailFragment fragment =  new CheckDetailFragment ();
        Bundle bundle = new Bundle ();
        bundle.putInt ( ARGUMENT_INDEX,index );
        fragment.setArguments ( bundle );
        return fragment;

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter, mLayoutManager and mAdapter; initData dereferences the last two, so
        // this injection has to happen before it.
        DaggerCheckDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected boolean isNeedKeepToolbar() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View initStatusView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_detail, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mHasLoadedView = true;
        mStatusLayoutManager.showContent();
        // Missing arguments or a missing key give index 0, which maps to Constant.PAPER_NUM.
        mIndex = getArguments() != null ? getArguments().getInt(ARGUMENT_INDEX, 0) : 0;
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration ( new MarginItemDecoration( mContext, 15, 10 ) );
        mAdapter.setOnItemClickListener ( this );
        //下拉刷新样式
        mSwipeRefreshLayout.setColorSchemeColors ( ContextCompat.getColor( mContext,R.color.common_color ) );
        mSwipeRefreshLayout.setOnRefreshListener (  this );
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is fetched again when the user comes back from
        // MarkYWYActivity.
        super.onResume();
        lazyLoadData();
    }

    /**
     * 根据页面索引确定任务类型并加载数据
     */
    @Override
    protected void lazyLoadData() {
        mHasLoadedData = true;
        // Indexes 0 to 3 map to the four constants; for example, index 2 gives EXCEPTION_NUM. Any
        // other index keeps the empty string, and the presenter is still called with it.
        mTaskType = "";
        switch (mIndex) {
            case 0:
                mTaskType = Constant.PAPER_NUM;
                break;
            case 1:
                mTaskType = Constant.ARB_NUM;
                break;
            case 2:
                mTaskType = Constant.EXCEPTION_NUM;
                break;
            case 3:
                mTaskType = Constant.REE_NUM;
                break;
        }
        // requireNonNull throws NullPointerException if injection never set the presenter.
        Objects.requireNonNull ( mPresenter ).getData(  mIndex,mTaskType );
    }

    @Override
    public void onItemClick(View view, int viewType, PaperRoleEntity data, int position) {
        // Continues only when CommUtils.isFastClick() returns true; otherwise the tap is dropped.
        if (!CommUtils.isFastClick()){
            return;
        }
        if (data != null) {
            Intent roIntent = new Intent(mContext, MarkYWYActivity.class);
            // Project and teacher ids come from the usermark preferences and default to an empty
            // string when absent; papertype is always sent as 0.
            String projectId = (String) SharedPrefrencesUtil.getData(mContext,"usermark","projectid","");
            String teacherId = (String) SharedPrefrencesUtil.getData(mContext,"usermark","teacherid","");
            roIntent.putExtra("teacherid", teacherId);
            roIntent.putExtra("itemid", data.getItemid());
            roIntent.putExtra("paperid", data.getPaperid());
            roIntent.putExtra("markrole", data.getMarkrole());
            roIntent.putExtra("projectid", projectId);
            roIntent.putExtra("teachername", data.getTeachername());
            roIntent.putExtra("itemname", data.getItemname());
            roIntent.putExtra("roleid", data.getRoleid());
            roIntent.putExtra("Itemflags", data.getItemflags());
            roIntent.putExtra("tasktype", mTaskType);
            roIntent.putExtra("papertype", 0);
            startActivity(roIntent);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void onStatusViewRetry() {
        // Shows the content layout again and repeats the same load that resume and refresh use.
        mStatusLayoutManager.showContent();
        lazyLoadData();
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as the loading indicator, so presenter calls to showLoading and
        // hideLoading turn it on and off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public StatusLayoutManager getStatusLayoutManager() {
        return mStatusLayoutManager;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the snackbar is shown.
        Preconditions.checkNotNull(message);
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        lazyLoadData();
    }
}
