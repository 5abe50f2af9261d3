/*
 * Backs the check-progress screen as an activity-scoped model that passes the repository manager
 * to BaseModel and receives Gson and Application by field injection, releasing those two in
 * onDestroy.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.CheckProgressContract;

import javax.inject.Inject;

@ActivityScope
public class CheckProgressModel extends BaseModel implements CheckProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then both injected fields are nulled, so they read null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
