/*
 * Lists the current teacher's papers in a pull-to-refresh view, sending PAPER_NUM as the task
 * type. One request method serves the first load, each pull-down and every RefreshPagerEvent. Its
 * reply either sends the user back to login or filters and shows the papers. Setup registers with
 * EventBus and a connectivity receiver, and onDestroy unregisters both.
 */
package com.allelia.app.mark.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class ExaminationPapersFragment extends Fragment implements NetWorkStateReceiver.OnIntenetCloseListener {

    private CustomRefreshView mCustomRefreshView;
    private PapersAdapter mAdapter;
    /**
     * Points at the reply's own list after a successful load; the empty list given to the adapter
     * at setup is only a placeholder.
     */
    private List<BasePaperRoleModel.Paperrole> mList;
    private String mTeacherId;

    private NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_examination_papers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guarded because a rebuilt view re-runs onViewCreated on this instance, and a second
        // EventBus register throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        mCustomRefreshView = view.findViewById(R.id.pager_id_refresh);

        // The teacher id comes from the launching intent. The request starts before mAdapter is
        // set, so its callback must not run until initView completes.
        if (getActivity().getIntent() != null) {
            mTeacherId = getActivity().getIntent().getStringExtra(Constant.TEACHER_ID);
            visitedNetWork();
        }
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        // The adapter starts empty, with PAPER_NUM and an empty teacher name until the reply
        // supplies one.
        mAdapter = new PapersAdapter(getActivity(), mTeacherId);
        mList = new ArrayList<>();
        mAdapter.setData(mList, Constant.PAPER_NUM, "");
        mCustomRefreshView.setAdapter(mAdapter);

        // Paging is disabled; a pull-to-refresh reloads the entire list.
        mCustomRefreshView.setLoadingMore(false);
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
        getActivity().registerReceiver(netWorkStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * The stored project id and LSH fall back to "" when missing. The four keys match those
     * ArbitrationFragment sends; only the task type differs.
     */
    private void visitedNetWork() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constant.TEACHER_ID, mTeacherId);
            json.put(Constant.PROJECT_ID, SharedPrefrencesUtil.getData(getActivity(), Constant.FILE_NAME, Constant.PROJECT_ID, ""));
            json.put(Constant.TASK_TYPE, Constant.PAPER_NUM);
            json.put(Constant.LSH,SharedPrefrencesUtil.getData(getActivity(),Constant.FILE_NAME,Constant.LSH,""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prints the request body to standard output.
        System.out.println(json.toString());
        HttpUtil.getInstance().getApiInterfaceTo().getNewRoleList(json.toString())
                .enqueue(new CallbackImple<BasePaperRoleModel>() {

                    @Override
                    public void onError(Call<BasePaperRoleModel> call, Throwable e) {
                        // On failure the list area shows the network-error view, and a toast
                        // carries the mapped error message.
                        mCustomRefreshView.complete();
                        showEmptyView(1);
                        ToastUtils.showText(getActivity(), ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onSuccess(Call<BasePaperRoleModel> call, BasePaperRoleModel entity) {

                        mCustomRefreshView.complete();

                        // Only flag "0" plus this fixed phrase triggers the login dialog.
                        // Confirming opens LoginYWYActivity and closes the host activity, and the
                        // list is left as it was.
                        if (entity.getFlag().equals(Constant.ZERO+"") && entity.getMsg().contains("其他地方登录")){
                            CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(getContext());
                            builder.setMessage(entity.getMsg());
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(getContext(), LoginYWYActivity.class));
                                            getActivity().finish();
                                        }
                                    });
                            builder.create().show();

                        }else{

                            if (entity.getData() != null && entity.getData().size() > 0) {
                                mList = entity.getData().get(0).getPaperrole();

                                if (mList != null) {
                                    // Removes rows whose itemid is null or empty, walking
                                    // backward. For size 2 with both empty, i=1 and then i=0 are
                                    // removed, leaving an empty list and the no-work view.
                                    for (int i = mList.size() - 1; i >= 0; i--) {
                                        if (mList.get(i).getItemid() == null || mList.get(i).getItemid().equals("")) {
                                            mList.remove(i);
                                        }
                                    }
                                }

                                // Position 0 marks this fragment's tab; the dot shows only if rows
                                // survive filtering.
                                EventBus.getDefault().post(new RefreshTabRedPointEvent(mList != null && mList.size() > 0, 0));
                                if (mList != null && mList.size() > 0) {
                                    mAdapter.setData(mList, Constant.PAPER_NUM, entity.getTeachername());
                                } else {
                                    showEmptyView(0);
                                }
                            } else {
                                // A missing or empty data array shows the no-work view.
                                showEmptyView(0);
                            }
                        }
                    }

                });
    }

    /**
     * getActivity is checked because a late reply can arrive after detach. Type 0 means no work
     * and type 1 means a network error.
     */
    private void showEmptyView(int type) {
        if (getActivity() != null) {
            View meView = getActivity().getLayoutInflater().inflate(R.layout.custom_list_empty_view, null);
            TextView tv = meView.findViewById(R.id.empty_text);
            if (type == 0) {
                tv.setText(R.string.no_work);
            } else if (type == 1) {
                tv.setText(getString(R.string.net_work_error));
            }
            mCustomRefreshView.setCreateView(meView);
        }
    }

    @Override
    public void onClose() {
        if (mCustomRefreshView.isRefreshing()) {
            mCustomRefreshView.complete();
        }
    }

    /**
     * Delivered in BACKGROUND mode; the method just assembles the body and queues the call.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventMethod(RefreshPagerEvent event) {
        visitedNetWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(netWorkStateReceiver);
    }


}
