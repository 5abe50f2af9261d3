/*
 * Wires the teacher-progress fragment: TeacherProgressModel behind the contract's Model interface,
 * a LinearLayoutManager built on the activity obtained from the view, and a TeacherProgressAdapter
 * over a RoleEntity list that starts empty. The list and adapter are fragment-scoped, so inside
 * one component the adapter holds the same list instance that other injections of List<RoleEntity>
 * receive.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.model.TeacherProgressModel;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class TeacherProgressModule {

    @Binds
    abstract TeacherProgressContract.Model bindTeacherProgressModel(TeacherProgressModel model);

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(TeacherProgressContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<RoleEntity> provideTeacherProgressList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static TeacherProgressAdapter provideTeacherProgressAdapter(List<RoleEntity> list) {
        return new TeacherProgressAdapter(list);
    }

}
