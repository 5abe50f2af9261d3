/*
 * Dagger module that supplies the check-detail screen's list pieces and binds CheckDetailModel to
 * CheckDetailContract.Model. The pieces are a LinearLayoutManager built on the view's activity, an
 * empty PaperRoleEntity list, and a CheckDetailAdapter built on that list.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.CheckDetailModel;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CheckDetailModule {

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(CheckDetailContract.View view) {
        // getActivity() is read when the scoped instance is first built, so the view must already
        // be attached to an activity by then.
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<PaperRoleEntity> provideCheckDetailList() {
        // Returns a new empty list. Because it is fragment-scoped, the same list object goes to
        // provideCheckDetailAdapter and to any other injection of List<PaperRoleEntity> in that
        // component.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static CheckDetailAdapter provideCheckDetailAdapter(List<PaperRoleEntity> list) {
        return new CheckDetailAdapter(list);
    }

    @Binds
    abstract CheckDetailContract.Model bindCheckDetailModel(CheckDetailModel model);
}
