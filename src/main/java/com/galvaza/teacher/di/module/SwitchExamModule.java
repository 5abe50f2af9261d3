/*
 * Wires the exam-switching activity: SwitchExamModel behind the contract's Model interface, a
 * LinearLayoutManager, and an adapter over a ProjectEntity list that starts empty. All three
 * @Provides bindings are activity-scoped, so within one component the adapter and any other
 * consumer share a single list instance.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.model.SwitchExamModel;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class SwitchExamModule {

    @Binds
    abstract SwitchExamContract.Model bindSwitchExamModel(SwitchExamModel model);


    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SwitchExamContract.View view) {
        // The view is cast to SwitchExamActivity to serve as the Context; binding any other View
        // implementation makes this throw a ClassCastException.
        return new LinearLayoutManager((SwitchExamActivity) view);
    }


    @ActivityScope
    @Provides
    static List<ProjectEntity> provideCollectList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static SwitchExamAdapter provideCollectAdapter(List<ProjectEntity> list) {
        return new SwitchExamAdapter(list);
    }

}
