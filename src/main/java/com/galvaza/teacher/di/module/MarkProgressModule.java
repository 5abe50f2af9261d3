/*
 * Dagger module that supplies the mark-progress screen's list pieces and binds MarkProgressModel
 * to MarkProgressContract.Model. The pieces are a LinearLayoutManager on the view's activity, an
 * empty RoleEntity list, and a MarkProgressAdapter built on that list.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;
import com.galvaza.teacher.mvp.model.MarkProgressModel;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class MarkProgressModule {

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(MarkProgressContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<RoleEntity> provideMarkProgressList() {
        // Returns a new empty list. With fragment scope, the same object is the one
        // provideMarkProgressAdapter receives.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static MarkProgressAdapter provideMarkProgressAdapter(List<RoleEntity> list) {
        // Uses the fragment-scoped list from provideMarkProgressList rather than building its own.
        return new MarkProgressAdapter(list);
    }

    @Binds
    abstract MarkProgressContract.Model bindMarkProgressModel(MarkProgressModel model);
}
