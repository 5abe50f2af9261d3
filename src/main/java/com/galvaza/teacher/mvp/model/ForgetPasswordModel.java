/*
 * Model layer for the password-reset screen. Each request method takes a parameter map built by
 * the caller and passes it unchanged to the matching UserService call, which it gets from the
 * repository manager. It returns that call's Observable without subscribing. The Gson and
 * Application fields are filled by field injection after construction and cleared again in
 * onDestroy.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;
import com.galvaza.teacher.mvp.model.api.service.UserService;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseEntity<Object>> sendPhoneCode(Map<String, Object> map) {
        // No request goes out until a caller subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendPhoneCode(map);
    }

    @Override
    public Observable<BaseEntity<Object>> changePassword(Map<String, Object> map) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class).changePassword(map);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the two injected references are dropped so this model
        // stops holding them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
