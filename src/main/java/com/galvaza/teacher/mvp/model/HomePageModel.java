/*
 * Model layer for the home page fragment. It forwards caller-built parameter maps for the project
 * list, project details and starting marking to the matching UserService calls, and returns their
 * Observables unsubscribed. Unlike the other models here, it takes Gson and Application as
 * constructor arguments and also declares them as injected fields, so two paths set the same two
 * fields.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.api.service.UserService;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.HomePageEntity;
import com.galvaza.teacher.mvp.model.entity.MarkEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectDataEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomePageModel extends BaseModel implements HomePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // The constructor assigns both fields itself, so a model built through newHomePageModel
        // without field injection still has them.
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseEntity<ProjectDataEntity>> getProjectList(Map<String, Object> map) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class).getProjectList(map);
    }

    @Override
    public Observable<BaseEntity<HomePageEntity>> projectInfo(Map<String, Object> map) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class).projectInfo(map);
    }

    @Override
    public Observable<BaseEntity<MarkEntity>> startMark(Map<String, Object> map) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class).startMark(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
