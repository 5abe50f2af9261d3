/*
 * Dagger module that supplies the personal-progress screen's list pieces and binds
 * PersonalProgressModel to PersonalProgressContract.Model. The pieces are a LinearLayoutManager on
 * the view's activity, an empty RoleEntity list, and a PersonalProgressAdapter built on that list.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.model.PersonalProgressModel;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class PersonalProgressModule {
    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(PersonalProgressContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<RoleEntity> providePersonalProgressList() {
        // Returns a new empty list. With fragment scope, this one object reaches
        // providePersonalProgressAdapter.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static PersonalProgressAdapter providePersonalProgressAdapter(List<RoleEntity> list) {
        // Takes the fragment-scoped list from providePersonalProgressList instead of building its
        // own.
        return new PersonalProgressAdapter(list);
    }

    @Binds
    abstract PersonalProgressContract.Model bindPersonalProgressModel(PersonalProgressModel model);
}
