/*
 * Model for the marking-progress fragment that defines no requests of its own. It holds the
 * repository manager given to its constructor plus injected Gson and Application fields, and drops
 * those two fields in onDestroy after the base teardown.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;

import javax.inject.Inject;

@FragmentScope
public class MarkProgressModel extends BaseModel implements MarkProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarkProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
