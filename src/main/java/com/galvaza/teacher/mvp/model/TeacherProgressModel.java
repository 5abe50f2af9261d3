/*
 * Model for the teacher-progress fragment, annotated with the fragment scope; it holds an injected
 * Gson and Application next to the repository manager it passes to BaseModel.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;

import javax.inject.Inject;

@FragmentScope
public class TeacherProgressModel extends BaseModel implements TeacherProgressContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
