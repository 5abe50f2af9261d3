/*
 * Loads the current user's project list and marks one project as selected for the exam-switching
 * screen. getExamData sends a request keyed by the stored user id through the model, runs it on an
 * IO thread and handles the reply on the main thread. On success it picks the project whose id
 * matches the requested one, defaulting to the first. It refills the injected list in place,
 * refreshes the injected adapter and reports the chosen index to the view. onDestroy drops four
 * framework references after the base class has cleaned up.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectDataEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SwitchExamPresenter extends BasePresenter<SwitchExamContract.Model, SwitchExamContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * This list is refilled with clear() and addAll() instead of being replaced, so any holder of
     * this same list object sees the new projects.
     */
    @Inject
    List<ProjectEntity> mData;
    @Inject
    SwitchExamAdapter mAdapter;

    @Inject
    public SwitchExamPresenter(SwitchExamContract.Model model, SwitchExamContract.View rootView) {
        super(model, rootView);
    }

    /**
     * With projects whose ids are "a", "b" and "c", a selectProjectId of "b" selects index 1,
     * while "z" or any unmatched id falls back to index 0. TextUtils.equals treats two nulls as
     * equal, so a null id matches a project whose id is also null.
     */
    public void getExamData(final String selectProjectId) {
        Map<String, Object> map = new HashMap<>();
        // The request map carries only the user id from UserDao under the "userid" key.
        map.put("userid", UserDao.getInstance().getUserId());
        mModel.getProjectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<ProjectDataEntity>>(mRootView.getActivity(), mErrorHandler) {
                    @Override
                    public void onSuccess(BaseEntity<ProjectDataEntity> response) {
                        ProjectDataEntity data = response.getData();
                        List<ProjectEntity> projectList = data.getProjectList();
                        // A null or empty project list returns early. In that case mData, the
                        // adapter and the view's selected index all stay as they were.
                        if (projectList == null || projectList.isEmpty()) {
                            return;
                        }
                        int selectIndex = 0;
                        // The loop stops at the first match, so if several projects share the id,
                        // the earliest one wins.
                        for (int i = 0; i < projectList.size(); i++) {
                            if (TextUtils.equals(projectList.get(i).getProjectId(), selectProjectId)) {
                                selectIndex = i;
                                break;
                            }
                        }
                        // Only the chosen entry is set to checked here; the other entries keep
                        // whatever check value they arrived with.
                        projectList.get(selectIndex).setCheck(true);
                        // Clearing first stops a repeated load from stacking the new projects onto
                        // the previous ones.
                        mData.clear();
                        mData.addAll(projectList);
                        // The adapter is refreshed only after the list is fully rebuilt. The view
                        // is then told the index, which points into that same rebuilt list.
                        mAdapter.notifyDataSetChanged();
                        mRootView.setSelectIndex(selectIndex);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; after that the four framework references are nulled. mData
        // and mAdapter are left untouched.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
