/*
 * Dagger component that injects ScanProgressTeacherActivity using ScanProgressTeacherModule and
 * AppComponent. The activity gives itself to view() and the app graph to appComponent(), then
 * builds the component and calls inject. Activity-scoped objects are created once per component
 * instance, so a rebuilt component gets a new set.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.ScanProgressTeacherModule;
import com.galvaza.teacher.mvp.contract.ScanProgressTeacherContract;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressTeacherActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScanProgressTeacherModule.class, dependencies = AppComponent.class)
public interface ScanProgressTeacherComponent {
    void inject(ScanProgressTeacherActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ScanProgressTeacherComponent.Builder view(ScanProgressTeacherContract.View view);

        ScanProgressTeacherComponent.Builder appComponent(AppComponent appComponent);

        ScanProgressTeacherComponent build();
    }
}
