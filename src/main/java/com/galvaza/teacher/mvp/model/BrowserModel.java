/*
 * Model for the browser screen. It keeps the Gson and Application it receives through constructor
 * injection and declares no calls of its own. onDestroy drops both references after the base
 * cleanup, so the model holds neither object once it is destroyed.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.BrowserContract;

import javax.inject.Inject;

/**
 * 报告页面是本地页面, 不请求服务器
 */
@ActivityScope
public class BrowserModel extends BaseModel implements BrowserContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BrowserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Any use of mGson or mApplication after this method finds null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
