/*
 * Dagger component that injects ScanProgressActivity from ScanProgressModule and AppComponent. The
 * module's activity-scoped list, layout manager and adapter are each created once per component.
 * This lets the adapter and any code that holds the list share the same instance.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.ScanProgressModule;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScanProgressModule.class, dependencies = AppComponent.class)
public interface ScanProgressComponent {
    void inject(ScanProgressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * ScanProgressModule needs this bound view, because its layout manager is built from
         * view.getActivity().
         */
        @BindsInstance
        ScanProgressComponent.Builder view(ScanProgressContract.View view);

        ScanProgressComponent.Builder appComponent(AppComponent appComponent);

        ScanProgressComponent build();
    }
}
