/*
 * Dagger component that injects LaunchActivity from LaunchModule and the shared AppComponent. Both
 * view() and appComponent() are required before build(). Bindings marked activity-scoped are
 * created once for each component instance.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.LaunchModule;
import com.galvaza.teacher.mvp.contract.LaunchContract;
import com.galvaza.teacher.mvp.ui.activity.LaunchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LaunchModule.class, dependencies = AppComponent.class)
public interface LaunchComponent {
    void inject(LaunchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LaunchComponent.Builder view(LaunchContract.View view);

        LaunchComponent.Builder appComponent(AppComponent appComponent);

        LaunchComponent build();
    }
}
