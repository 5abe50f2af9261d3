/*
 * Dagger component at activity scope that injects CheckProgressActivity. The builder requires the
 * app-wide AppComponent as a dependency and binds the CheckProgressContract.View instance for use
 * by CheckProgressModule bindings.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.CheckProgressModule;
import com.galvaza.teacher.mvp.contract.CheckProgressContract;
import com.galvaza.teacher.mvp.ui.activity.CheckProgressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckProgressModule.class, dependencies = AppComponent.class)
public interface CheckProgressComponent {
    void inject(CheckProgressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CheckProgressComponent.Builder view(CheckProgressContract.View view);

        CheckProgressComponent.Builder appComponent(AppComponent appComponent);

        CheckProgressComponent build();
    }
}
