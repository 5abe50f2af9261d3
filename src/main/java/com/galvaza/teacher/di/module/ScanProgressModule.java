/*
 * Dagger bindings for the scan-progress screen: the contract Model is bound to ScanProgressModel,
 * and the layout manager is built from the bound view's activity. One string list is created per
 * component and handed to the adapter, so the adapter and other holders of the list share the same
 * instance.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;
import com.galvaza.teacher.mvp.model.ScanProgressModel;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is built on the scoped list, so rows added to getInfos() are the ones it shows.
 */
@Module
public abstract class ScanProgressModule {
    /**
     * This lets the presenter depend on ScanProgressContract.Model while Dagger constructs
     * ScanProgressModel.
     */
    @Binds
    abstract ScanProgressContract.Model bindScanProgressModel(ScanProgressModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ScanProgressContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * The list starts empty and is scoped, so the adapter is built on the one instance per
     * component that other code can fill.
     */
    @ActivityScope
    @Provides
    static List<String> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ScanProgressAdapter provideScanProgressAdapter(List<String> list) {
        return new ScanProgressAdapter(list);
    }
}
