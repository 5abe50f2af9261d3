/*
 * Does the same job as the exception list, but for reevaluation tasks: a server request filtered
 * into a pull-to-refresh list. The request carries the REE_NUM task type and the stored project
 * and serial values. Its callback strips papers without an item id, reports whether any remain
 * through a red-point event, and fills the adapter or shows an empty view. Reloads run on first
 * setup, on pull-to-refresh and on each RefreshPagerEvent. Registrations made in onViewCreated are
 * undone in onDestroy.
 */
package com.allelia.app.mark.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.app.mark.LoginYWYActivity;
import com.allelia.app.mark.R;
import com.allelia.app.mark.adapter.PapersAdapter;
import com.allelia.app.mark.base.Constant;
import com.allelia.app.mark.event.RefreshPagerEvent;
import com.allelia.app.mark.event.RefreshTabRedPointEvent;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BasePaperRoleModel;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.NetWorkStateReceiver;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialogOnlyYes;
import com.allelia.app.mark.widget.refresh.CustomRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ReevaluationFragment extends Fragment implements NetWorkStateReceiver.OnIntenetCloseListener {

    private CustomRefreshView mCustomRefreshView;
    private PapersAdapter mAdapter;

    /**
     * Replaced by the response's paper list on success and pruned in place, so its initial empty
     * ArrayList only seeds the adapter.
     */
    private List<BasePaperRoleModel.Paperrole> mList;
    private String mTeacherId;
    private NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_examination_papers, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check prevents the exception EventBus throws on a second register() when the view is
        // rebuilt for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        mCustomRefreshView = (CustomRefreshView) view
                .findViewById(R.id.pager_id_refresh);

        if (getActivity().getIntent() != null) {
            mTeacherId = getActivity().getIntent().getStringExtra("teacherid");
            // Enqueued before mAdapter exists; the asynchronous callback relies on initView having
            // finished by the time it runs.
            visitedNetWork();
        }

        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        mAdapter = new PapersAdapter(getActivity(), mTeacherId);

        mList = new ArrayList<BasePaperRoleModel.Paperrole>();
        // Empty data and a blank teacher name until the first reevaluation response replaces them.
        mAdapter.setData(mList, Constant.REE_NUM, "");
        mCustomRefreshView.setAdapter(mAdapter);
        mCustomRefreshView.setLoadingMore(false);
        // Load-more is disabled because one request returns every paper; the empty onLoadMore is
        // never needed.
        mCustomRefreshView.setLoadMoreEnable(false);
        mCustomRefreshView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                visitedNetWork();
            }

            @Override
            public void onLoadMore() {

            }
        });
        netWorkStateReceiver.setOnIntenetCloseListener(this);
        // Bound to the activity's context; onDestroy unregisters the same receiver from it.
        getActivity().registerReceiver(netWorkStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * A missing preference gives "" for projectid or lsh. Printing the JSONException still lets
     * the request run with the keys that succeeded.
     */
    private void visitedNetWork() {

        JSONObject jo = new JSONObject();
        try {
            jo.put("teacherid",mTeacherId);
            jo.put("projectid", SharedPrefrencesUtil.getData(getActivity(),"usermark","projectid",""));
            jo.put("tasktype",Constant.REE_NUM);
            jo.put("lsh",SharedPrefrencesUtil.getData(getActivity(),"usermark","lsh",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.getInstance().getApiInterfaceTo().getNewRoleList(jo.toString()).enqueue(new CallbackImple<BasePaperRoleModel>() {
            @Override
            public void onError(Call<BasePaperRoleModel> call, Throwable t) {
                // Network failure stops the spinner, shows the type 1 network-error view and
                // toasts the mapped error message.
                mCustomRefreshView.complete();
                showEmptyView(1);
                ToastUtils.showText(getActivity(), ExceptionHandle.handleException(t).message);
            }

            public void onSuccess(Call<BasePaperRoleModel> call, BasePaperRoleModel response) {
                mCustomRefreshView.complete();
                // On the logged-in-elsewhere reply, the dialog's only button returns the user to
                // login and closes the activity. The early return skips all list handling.
                if (response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                    CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(getContext());
                    builder.setMessage(response.getMsg());
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //其他地方登录
                            startActivity(new Intent(getContext(), LoginYWYActivity.class));
                            getActivity().finish();
                        }
                    });
                    builder.create().show();
                    return;
                }

                if (response.getData() != null && response.getData().size() > 0) {

                    // Only data.get(0) is used.
                    mList = response.getData().get(0).getPaperrole();
                    if (mList != null) {
                        // The reverse index walk removes entries with a null or "" item id without
                        // skipping any. Example: ids ["", "7", ""] drop index 2 and then 0,
                        // leaving ["7"].
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            if (mList.get(i).getItemid() == null || mList.get(i).getItemid().equals("")) {
                                mList.remove(i);
                            }
                        }
                    }
                    // Tagged 3, unlike the exception fragment's 2. The boolean is false for both a
                    // null list and a fully filtered one.
                    EventBus.getDefault().post(new RefreshTabRedPointEvent(mList != null && mList.size() > 0, 3));
                    if (mList != null && mList.size() > 0) {
                        // setData receives the teacher name from the response, replacing the blank
                        // set at startup.
                        mAdapter.setData(mList, Constant.REE_NUM, response.getTeachername());
                    } else {
                        //无数据显示
                        showEmptyView(0);
                    }

                } else {

                    //无数据显示
                    showEmptyView(0);

                }
            }

        });
    }

    /**
     * 0 selects the no-work message and 1 the network-error message. A null activity means the
     * fragment is detached, so nothing is inflated.
     */
    private void showEmptyView(int type) {
        if (getActivity() != null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.custom_list_empty_view, null);
            TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
            if (type == 0) {
                emptyText.setText(R.string.no_work);
            } else if (type == 1) {
                emptyText.setText(getString(R.string.net_work_error));
            }
            mCustomRefreshView.setCreateView(view);
        }
    }

    @Override
    public void onClose() {
        // Called through the receiver's listener; completes only if a refresh is actually running.
        if (mCustomRefreshView.isRefreshing()) {
            mCustomRefreshView.complete();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventMethod(RefreshPagerEvent event) {
        visitedNetWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations made in onViewCreated and initView.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(netWorkStateReceiver);
    }
}
