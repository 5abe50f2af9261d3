/*
 * Loads the paper-role rows for one check-detail tab and puts them in the list that the adapter
 * displays. getData reads the project id, lsh and teacher id that HomePagePresenter.startMark
 * stores under the "usermark" preferences. It sends them with the task type as a JSON body. On the
 * main thread it refills mList, flags each row for the tab, notifies the adapter and switches the
 * status layout between content and empty.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.app.utils.GsonUtils;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CheckDetailPresenter extends BasePresenter<CheckDetailContract.Model, CheckDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    CheckDetailAdapter mAdapter;
    /**
     * Row list that getData clears and refills in place rather than replacing it; mAdapter is
     * notified after every refill.
     */
    @Inject
    List<PaperRoleEntity> mList;

    @Inject
    public CheckDetailPresenter(CheckDetailContract.Model model, CheckDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getData(int tabPosition, String taskType) {
        Map<String, Object> map = new HashMap<>();
        // Each read passes an empty string as its default, and the values are sent without checks,
        // so the request depends on startMark having stored them first.
        String projectId = (String) SharedPrefrencesUtil.getData(mRootView.getActivity(), "usermark", "projectid", "");
        String lsh = (String) SharedPrefrencesUtil.getData(mRootView.getActivity(), "usermark", "lsh", "");
        String teacherId = (String) SharedPrefrencesUtil.getData(mRootView.getActivity(), "usermark", "teacherid", "");
        map.put("teacherid", teacherId);
        map.put("projectid", projectId);
        map.put("tasktype", taskType);
        map.put("lsh", lsh);

        // doFinally hides the loading view whether the call succeeds, fails or is disposed. The
        // lifecycle binding ends the request when the view's lifecycle ends.
        mModel.appRoleList(GsonUtils.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<List<RoleEntity>>>(mErrorHandler, true) {
                    @Override
                    public void onSuccess(BaseEntity<List<RoleEntity>> response) {
                        List<RoleEntity> data = response.getData();
                        // A null or empty role list means there is nothing to show. Below, only
                        // the first role is read and any further roles are ignored.
                        if (data == null || data.isEmpty()) {
                            mRootView.getStatusLayoutManager().showEmptyData();
                            return;
                        }
                        List<PaperRoleEntity> paperRoles = data.get(0).getPaperrole();
                        if (paperRoles == null || paperRoles.isEmpty()) {
                            mRootView.getStatusLayoutManager().showEmptyData();
                        } else {
                            mRootView.getStatusLayoutManager().showContent();
                            mList.clear();
                            for (PaperRoleEntity paperRole : paperRoles) {
                                // Tab 0 shows progress on every row and any other tab hides it;
                                // for example, tabPosition 2 sets showProgress to false on all
                                // rows.
                                if (tabPosition == 0) {
                                    paperRole.setShowProgress(true);
                                } else {
                                    paperRole.setShowProgress(false);
                                }
                                // The teacher name comes from the response envelope, not from each
                                // role, so every row gets the same name.
                                paperRole.setTeachername(response.getTeachername());
                            }
                            mList.addAll(paperRoles);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
