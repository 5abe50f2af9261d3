/*
 * Dagger module that supplies the home page's list pieces and binds HomePageModel to
 * HomePageContract.Model. The pieces are a LinearLayoutManager on the view's activity, an empty
 * PaperEntity list, and a HomePageAdapter built on that list.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.HomePageModel;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class HomePageModule {

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(HomePageContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<PaperEntity> provideCollectList() {
        // Returns a new empty list. With fragment scope, this one object is what
        // provideCollectAdapter receives.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static HomePageAdapter provideCollectAdapter(List<PaperEntity> list) {
        // Receives the same fragment-scoped list object that provideCollectList returns.
        return new HomePageAdapter(list);
    }

    @Binds
    abstract HomePageContract.Model bindHomePageModel(HomePageModel model);
}
