/*
 * Declares no data methods and holds the repository manager from its constructor plus
 * field-injected Gson and Application, under the activity scope annotation. Both fields are null
 * until injection runs, and onDestroy nulls them after the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;

import javax.inject.Inject;

@ActivityScope
public class ScanProgressDetailModel extends BaseModel implements ScanProgressDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanProgressDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
