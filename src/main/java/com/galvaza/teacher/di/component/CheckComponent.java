/*
 * Dagger component at activity scope for CheckActivity. Its builder needs the app-wide
 * AppComponent and binds the CheckContract.View instance, so CheckModule bindings can depend on
 * both.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.CheckModule;
import com.galvaza.teacher.mvp.contract.CheckContract;
import com.galvaza.teacher.mvp.ui.activity.CheckActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckModule.class, dependencies = AppComponent.class)
public interface CheckComponent {
    void inject(CheckActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CheckComponent.Builder view(CheckContract.View view);

        CheckComponent.Builder appComponent(AppComponent appComponent);

        CheckComponent build();
    }
}
