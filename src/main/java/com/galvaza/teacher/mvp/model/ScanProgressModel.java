/*
 * Declares no data methods and keeps the repository manager from its constructor, with Gson and
 * Application filled in later by field injection. Those fields are null until then, and onDestroy
 * clears them after the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;

import javax.inject.Inject;

@ActivityScope
public class ScanProgressModel extends BaseModel implements ScanProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
