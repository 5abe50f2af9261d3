/*
 * Dagger bindings for the scan-detail screen. It maps the contract Model to its implementation and
 * builds a vertical list layout from the bound view's activity. It also creates one string list
 * per component and wraps that same list in the adapter.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;
import com.galvaza.teacher.mvp.model.ScanProgressDetailModel;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressDetailAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is built on the scoped list, so rows added to getInfos() are the ones it shows.
 */
@Module
public abstract class ScanProgressDetailModule {
    /**
     * The presenter asks for the contract interface, and this maps it to ScanProgressDetailModel.
     */
    @Binds
    abstract ScanProgressDetailContract.Model bindScanProgressDetailModel(ScanProgressDetailModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ScanProgressDetailContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<String> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ScanProgressDetailAdapter provideScanProgressAdapter(List<String> list) {
        return new ScanProgressDetailAdapter(list);
    }
}
