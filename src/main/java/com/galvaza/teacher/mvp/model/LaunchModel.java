/*
 * Model for the launch screen. It stores the Gson and Application passed to its injected
 * constructor, and onDestroy releases them after the base class has cleaned up.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.LaunchContract;

import javax.inject.Inject;

/**
 * 启动页没有网络请求
 */
@ActivityScope
public class LaunchModel extends BaseModel implements LaunchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LaunchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After this runs, both fields are null, so the destroyed model keeps no reference to the
     * Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
