/*
 * Loads the exception-task paper list for one teacher into a pull-to-refresh list and keeps it
 * current. A POST body of teacher id, project id, serial key and task type goes through the shared
 * HTTP client, and the callback filters the returned papers into the adapter or shows an empty
 * view. Three things trigger a reload: the first view setup, a pull-to-refresh and a
 * RefreshPagerEvent. EventBus registration and the connectivity receiver are set up in
 * onViewCreated and released in onDestroy.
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ExceptionFragment extends Fragment implements NetWorkStateReceiver.OnIntenetCloseListener {

    private CustomRefreshView mCustomRefreshView;
    private PapersAdapter mAdapter;

    /**
     * Starts as an empty list for the adapter; each successful response replaces it with the
     * server's own paper list, which is then filtered in place.
     */
    private List<BasePaperRoleModel.Paperrole> mList;
    /**
     * Read from the host activity's "teacherid" intent extra; stays null if the extra is absent.
     */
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
        // EventBus throws if the same subscriber registers twice. The view can be created again
        // while this instance and its registration (held until onDestroy) survive.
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
            // The request is only enqueued here; the callback that touches mAdapter runs later,
            // after the adapter below has been built.
            visitedNetWork();
        }

        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        mAdapter = new PapersAdapter(getActivity(), mTeacherId);

        mList = new ArrayList<BasePaperRoleModel.Paperrole>();
        // Placeholder data with a blank teacher name, so the list has an adapter before the first
        // response arrives.
        mAdapter.setData(mList, Constant.EXCEPTION_NUM, "");
        mCustomRefreshView.setAdapter(mAdapter);
        mCustomRefreshView.setLoadingMore(false);
        // The server returns the whole list in one call, so paging is off and onLoadMore does
        // nothing.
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
        // Registered on the activity, so onDestroy must unregister it from that same activity.
        netWorkStateReceiver.setOnIntenetCloseListener(this);
        getActivity().registerReceiver(netWorkStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * projectid and lsh come from the "usermark" preferences and default to "". A JSONException is
     * only printed, so the request still goes out with whatever keys were already put.
     */
    private void visitedNetWork() {

        JSONObject jo = new JSONObject();
        try {
            jo.put("teacherid",mTeacherId);
            jo.put("projectid", SharedPrefrencesUtil.getData(getActivity(),"usermark","projectid",""));
            jo.put("tasktype",Constant.EXCEPTION_NUM);
            jo.put("lsh",SharedPrefrencesUtil.getData(getActivity(),"usermark","lsh",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.getInstance().getApiInterfaceTo().getNewRoleList(jo.toString()).enqueue(new CallbackImple<BasePaperRoleModel>() {
            @Override
            public void onError(Call<BasePaperRoleModel> call, Throwable t) {
                // Both callbacks call complete() first, so the refresh spinner stops on failure
                // and on success alike.
                mCustomRefreshView.complete();
                showEmptyView(1);
                ToastUtils.showText(getActivity(), ExceptionHandle.handleException(t).message);
            }

            public void onSuccess(Call<BasePaperRoleModel> call, BasePaperRoleModel response) {
                mCustomRefreshView.complete();

                Logger.e(response.toString());
                // A flag of "0" whose message holds the logged-in-elsewhere phrase shows a
                // one-button dialog. Its button opens the login screen and finishes this activity,
                // and the return leaves the current list untouched.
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

                    // Only the first element of data is read; any further elements are ignored.
                    mList = response.getData().get(0).getPaperrole();
                    if (mList != null) {
                        // Going backwards keeps indexes valid while removing. For [a, b] both with
                        // blank ids, a forward pass would remove index 0, shift b to 0, move on to
                        // 1 and skip b.
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            if (mList.get(i).getItemid() == null || mList.get(i).getItemid().equals("")) {
                                mList.remove(i);
                            }
                        }
                    }
                    // Posted before the empty check, so the red point is cleared (false) whenever
                    // filtering leaves nothing. This fragment tags its event 2.
                    EventBus.getDefault().post(new RefreshTabRedPointEvent(mList != null && mList.size() > 0, 2));
                    if (mList != null && mList.size() > 0) {
                        mAdapter.setData(mList, Constant.EXCEPTION_NUM, response.getTeachername());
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
     * Type 0 shows the no-work text and 1 the network-error text; any other value leaves the
     * layout's default text. The activity check skips this when the callback arrives after the
     * fragment has detached.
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
        if (mCustomRefreshView.isRefreshing()) {
            mCustomRefreshView.complete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(netWorkStateReceiver);
    }

    /**
     * BACKGROUND delivery moves events posted on the main thread onto a worker thread; the method
     * only builds and enqueues a request.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventMethod(RefreshPagerEvent event) {
        visitedNetWork();
    }
}
