/*
 * Model layer for the login screen. userLogin and checkNewVersion forward caller-built parameter
 * maps to the matching UserService calls and return their Observables, so no request is made until
 * a caller subscribes. Gson and Application arrive by field injection after the constructor runs
 * and are cleared in onDestroy.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.LoginContract;
import com.galvaza.teacher.mvp.model.api.service.UserService;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;
import com.galvaza.teacher.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager ) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> userLogin(Map<String, Object> map) {
        // The map is passed through unchanged; the caller decides which keys it contains.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userLogin(map);
    }

    @Override
    public Observable<BaseEntity<CheckVersionEntity>> checkNewVersion(Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).checkNewVersion(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
