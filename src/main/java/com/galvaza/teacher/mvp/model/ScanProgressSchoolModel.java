/*
 * Declares no data methods and holds the repository manager from its constructor plus Gson and
 * Application set by field injection, under the activity scope annotation. Both fields are null
 * before injection and are nulled again by onDestroy after the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.ScanProgressSchoolContract;

import javax.inject.Inject;

@ActivityScope
public class ScanProgressSchoolModel extends BaseModel implements ScanProgressSchoolContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanProgressSchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
