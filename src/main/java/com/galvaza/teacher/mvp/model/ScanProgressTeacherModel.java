/*
 * Model for the scan-progress teacher screen; it holds an injected Gson and Application and passes
 * its repository manager to BaseModel.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.ScanProgressTeacherContract;

import javax.inject.Inject;

@ActivityScope
public class ScanProgressTeacherModel extends BaseModel implements ScanProgressTeacherContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanProgressTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops both references so this model no longer keeps
        // the Application or Gson reachable.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
