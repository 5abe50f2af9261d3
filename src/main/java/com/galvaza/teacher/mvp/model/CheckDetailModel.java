/*
 * Serves the check-detail screen's data by turning an appRoleList request into a MarkService
 * Retrofit call obtained from the inherited repository manager. Gson and Application arrive by
 * field injection after construction and are cleared in onDestroy.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.api.service.MarkService;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CheckDetailModel extends BaseModel implements CheckDetailContract.Model {
    /**
     * Set only after the constructor returns, so these fields are still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<List<RoleEntity>>> appRoleList(String body) {
        return mRepositoryManager.obtainRetrofitService(MarkService.class).appRoleList(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then both injected references are dropped; any later use
        // of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
