/*
 * Declares no data methods and holds only the repository manager from its constructor plus Gson
 * and Application from field injection. Those two fields stay null until injection runs, and
 * onDestroy clears them after the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;

import javax.inject.Inject;

@FragmentScope
public class PersonalProgressModel extends BaseModel implements PersonalProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonalProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
