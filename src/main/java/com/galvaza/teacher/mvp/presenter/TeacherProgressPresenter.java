/*
 * Fills the teacher-progress list with fixed sample rows instead of loading data through the
 * model. getData rebuilds the injected list with ten RoleEntity rows, each holding one
 * PaperRoleEntity with a fixed teacher name, 80 finished and a maximum of 100. It then refreshes
 * the injected adapter and tells the view to hide its loading state. onDestroy releases four
 * framework references after the base cleanup.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class TeacherProgressPresenter extends BasePresenter<TeacherProgressContract.Model, TeacherProgressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    List<RoleEntity> mData;
    @Inject
    TeacherProgressAdapter mAdapter;

    @Inject
    public TeacherProgressPresenter(TeacherProgressContract.Model model, TeacherProgressContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clearing first means each call leaves exactly ten rows, however many times it runs.
     */
    public void getData() {
        mData.clear();
        for (int i = 0; i < 10; i++) {
            RoleEntity roleEntity = new RoleEntity();
            // Each row gets its own one-element list, so the rows share no PaperRoleEntity
            // objects.
            List<PaperRoleEntity> paperRoleEntities = new ArrayList<>();
            PaperRoleEntity paperRoleEntity = new PaperRoleEntity();
            paperRoleEntity.setTeachername("李明老师");
            // Every sample entry shows 80 finished against a maximum work count of 100.
            paperRoleEntity.setFinishcnt(80);
            paperRoleEntity.setTeacherMaxWorkCnt(100);
            paperRoleEntities.add(paperRoleEntity);
            roleEntity.setPaperrole(paperRoleEntities);
            mData.add(roleEntity);
        }
        // The adapter is refreshed only once, after all ten rows are in place. Loading is then
        // hidden on the view.
        mAdapter.notifyDataSetChanged();
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. mData and mAdapter are not nulled here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
