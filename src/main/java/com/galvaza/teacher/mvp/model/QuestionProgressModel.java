/*
 * Declares no data methods and keeps the repository manager from its constructor plus Gson and
 * Application, which are set only by field injection. Both fields are null until injection and
 * null again after onDestroy runs the base cleanup.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;

import javax.inject.Inject;

@FragmentScope
public class QuestionProgressModel extends BaseModel implements QuestionProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public QuestionProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
