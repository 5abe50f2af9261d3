/*
 * Model for CheckActivity. Unlike the other models, it receives Gson and Application by field
 * injection, and onDestroy nulls both after the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.CheckContract;

import javax.inject.Inject;

/**
 * 阅卷页 (CheckActivity): 任务列表由各 CheckDetailFragment 自己加载, 这里没有请求
 */
@ActivityScope
public class CheckModel extends BaseModel implements CheckContract.Model {
    /**
     * Dagger fills these fields after the constructor returns, so they are still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
