/*
 * Dagger component that injects ScanProgressDetailActivity with ScanProgressDetailModule and
 * AppComponent. The view passed to view() must be bound before build(). The module's layout
 * manager calls getActivity() on it, and the scoped list and adapter are created once per
 * component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.ScanProgressDetailModule;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScanProgressDetailModule.class, dependencies = AppComponent.class)
public interface ScanProgressDetailComponent {
    void inject(ScanProgressDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Without this binding the module's layout-manager provider, which takes the View, would
         * have nothing to receive.
         */
        @BindsInstance
        ScanProgressDetailComponent.Builder view(ScanProgressDetailContract.View view);

        ScanProgressDetailComponent.Builder appComponent(AppComponent appComponent);

        ScanProgressDetailComponent build();
    }
}
