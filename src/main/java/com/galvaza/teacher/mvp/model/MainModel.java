/*
 * Model layer for the main screen, exposing only the version check. The caller's parameter map
 * goes unchanged to UserService.checkNewVersion, and its Observable is returned unsubscribed. Gson
 * and Application are set by field injection after construction and released in onDestroy.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.MainContract;
import com.galvaza.teacher.mvp.model.api.service.UserService;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<CheckVersionEntity>> checkNewVersion(Map<String,Object> paras) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class).checkNewVersion(paras);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
