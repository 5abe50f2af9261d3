/*
 * Loads the home screen and starts a marking session. getHomeData chains two requests: it fetches
 * the user's projects and picks one, then fetches that project's details and fills mData with a
 * summary entry followed by its papers. Failures are sorted by type into an empty, network-error
 * or generic-error state on the status layout. startMark asks the server to open marking for a
 * project, stores the returned lsh and teacher id with the project id under the "usermark"
 * preferences, and opens CheckActivity with the returned mark URL.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.allelia.app.mark.FirstActivity;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.app.exception.ApiException;
import com.galvaza.teacher.app.observer.ProgressObserver;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.HomePageEntity;
import com.galvaza.teacher.mvp.model.entity.MarkEntity;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.activity.CheckActivity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePagePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    HomePageAdapter mAdapter;
    @Inject
    List<PaperEntity> mData;

    @Inject
    public HomePagePresenter(HomePageContract.Model model, HomePageContract.View rootView) {
        super(model, rootView);
    }

    public void getHomeData(String selectProjectId) {
        Map<String, Object> map = new HashMap<>();
        // The same map is reused for the second request, so that request carries both userid and
        // the chosen projectid, and onSuccess later reads the project id back from it.
        map.put("userid", UserDao.getInstance().getUserId());
        // The first subscribeOn puts both requests on the io scheduler. The second one makes
        // doOnSubscribe, which sits between them, run on the main thread, so showLoading touches
        // the view from the main thread.
        mModel.getProjectList(map)
                .map(response -> {
                    // Throwing ApiException here turns an unsuccessful response or an empty
                    // project list into an error, which onError shows as empty data rather than as
                    // a network failure.
                    if (!response.isSuccess()) {
                        throw new ApiException(response.getMsg());
                    }
                    List<ProjectEntity> projects = response.getData().getProjectList();
                    if (projects == null || projects.isEmpty()) {
                        throw new ApiException(ArmsUtils.getString(mRootView.getActivity(), R.string.home_project_error));
                    }
                    // The first project is the default; a non-empty selectProjectId replaces it
                    // only if some project has that id. For projects A and B, selecting B gives B,
                    // selecting C gives A, and an empty selection gives A.
                    String projectId = projects.get(0).getProjectId();
                    if (!TextUtils.isEmpty(selectProjectId)) {
                        for (ProjectEntity project : projects) {
                            if (TextUtils.equals(selectProjectId, project.getProjectId())) {
                                projectId = project.getProjectId();
                                break;
                            }
                        }
                    }
                    return projectId;
                })
                .flatMap(projectId -> {
                    map.put("projectid", projectId);
                    return mModel.projectInfo(map);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.<BaseEntity<HomePageEntity>>bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<HomePageEntity>>(mErrorHandler, false) {
                    @Override
                    public void onSuccess(BaseEntity<HomePageEntity> response) {
                        HomePageEntity data = response.getData();
                        List<PaperEntity> papers = data.getPaper();
                        // A null paper list becomes an empty one so the summary entry can still be
                        // added, which means the shown list always has at least that entry.
                        if (papers == null) {
                            papers = new ArrayList<>();
                        }
                        mRootView.setState(data.getState(), data.getIsUnion());
                        // The summary entry is built from the project-level fields, given paper
                        // state -1 and placed at index 0, ahead of the papers.
                        PaperEntity paperEntity = new PaperEntity(data.getProjectName(), data.getState(), data.getIsUnion(), data.getProjectTime(), data.getGradeName(), data.getPaperCount(), data.getSchoolCount(), data.getClassCount(), data.getStudentCount());
                        paperEntity.setPaperState(-1);
                        papers.add(0, paperEntity);
                        mData.clear();
                        mData.addAll(papers);
                        mAdapter.notifyDataSetChanged();
                        mRootView.setProjectId((String) map.get("projectid"));
                        mRootView.getStatusLayoutManager().showContent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof ApiException) {
                            mRootView.getStatusLayoutManager().showEmptyData();
                        } else if (t instanceof UnknownHostException
                                || t instanceof ConnectException) {
                            mRootView.getStatusLayoutManager().showNetWorkError();
                        } else {
                            mRootView.getStatusLayoutManager().showError();
                        }
                    }
                });
    }

    public void startMark(String selectProjectId){
        Map<String,Object> map = new HashMap<>();
        map.put("userid", UserDao.getInstance().getUserId());
        map.put("projectid", selectProjectId);
        map.put("version","19.4.19");
        mModel.startMark(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ProgressObserver<BaseEntity<MarkEntity>>(mRootView.getActivity(),mErrorHandler) {
                    @Override
                    public void onSuccess(BaseEntity<MarkEntity> response) {
                        // The three ids are saved before CheckActivity is launched, so
                        // CheckDetailPresenter.getData reads this project's values from the
                        // "usermark" preferences.
                        String lsh = response.getData().getLsh();
                        String teacherId = response.getData().getTeacherId();
                        String markUrl = response.getData().getMarkUrl();
                        SharedPrefrencesUtil.saveData(mRootView.getActivity(), "usermark", "projectid", selectProjectId);
                        SharedPrefrencesUtil.saveData(mRootView.getActivity(), "usermark", "lsh", lsh);
                        SharedPrefrencesUtil.saveData(mRootView.getActivity(), "usermark", "teacherid", teacherId);
                        SharedPrefrencesUtil.saveData(mRootView.getActivity(), "usermark", "vertion_type", FirstActivity.VERTIONTYPE_YUNPINGTAI);
                        Intent intent = new Intent(mRootView.getActivity(), CheckActivity.class);
                        intent.putExtra("mark_url", markUrl);
                        mRootView.launchActivity(intent);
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
