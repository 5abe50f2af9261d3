/*
 * Wires the question-progress fragment's dependencies: QuestionProgressModel behind the contract's
 * Model interface, a LinearLayoutManager built on the activity obtained from the view, and an
 * adapter over a list that starts empty. The list and adapter are @FragmentScope, so within one
 * component the adapter holds the same list instance that other injections of List<RoleEntity>
 * receive.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;
import com.galvaza.teacher.mvp.model.QuestionProgressModel;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class QuestionProgressModule {

    @Binds
    abstract QuestionProgressContract.Model bindQuestionProgressModel(QuestionProgressModel model);

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(QuestionProgressContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }


    @FragmentScope
    @Provides
    static List<RoleEntity> provideQuestionProgressList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static QuestionProgressAdapter provideQuestionProgressAdapter(List<RoleEntity> list) {
        return new QuestionProgressAdapter(list);
    }

}
