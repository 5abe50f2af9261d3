/*
 * Wires the UnscanStudent screen by binding UnscanStudentModel as its contract Model and providing
 * two adapters, a layout manager and the two lists the adapters take. Every provider is marked
 * ActivityScope, so the list passed to an adapter is the same object injected elsewhere in that
 * activity scope.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.mvp.contract.UnscanStudentContract;
import com.galvaza.teacher.mvp.model.UnscanStudentModel;
import com.galvaza.teacher.mvp.model.entity.UnscanStudentEntity;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentAdapter;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class UnscanStudentModule {

    @Binds
    abstract UnscanStudentContract.Model bindUnscanStudentModel(UnscanStudentModel model);

    /**
     * Reads the activity from the view, so the view must be able to return its activity when the
     * adapter is first requested.
     */
    @ActivityScope
    @Provides
    static UnscanStudentAdapter provideUnscanStudentAdapter(UnscanStudentContract.View view, List<UnscanStudentEntity> list) {
        return new UnscanStudentAdapter(view.getActivity(), list);
    }

    @ActivityScope
    @Provides
    static UnscanStudentItemAdapter provideUnscanStudentItemAdapter(List<String> list) {
        return new UnscanStudentItemAdapter(list);
    }

    /**
     * Builds a LinearLayoutManager on the view's activity as its context.
     */
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(UnscanStudentContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Starts empty, so the adapter that receives it has no rows until the list is filled.
     */
    @ActivityScope
    @Provides
    static List<UnscanStudentEntity> provideList() {
        return new ArrayList<>();
    }

    /**
     * A separate List<String> binding, told apart from the entity list by its element type, and
     * handed to UnscanStudentItemAdapter.
     */
    @ActivityScope
    @Provides
    static List<String> provideLists() {
        return new ArrayList<>();
    }
}
