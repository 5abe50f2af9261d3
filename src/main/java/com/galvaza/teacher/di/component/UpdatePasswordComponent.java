/*
 * Dagger component that injects UpdatePasswordActivity using UpdatePasswordModule and
 * AppComponent. view() binds the activity as UpdatePasswordContract.View, appComponent() supplies
 * the app-wide objects, and build() needs both. Activity-scoped bindings are created once for each
 * built component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.UpdatePasswordModule;
import com.galvaza.teacher.mvp.contract.UpdatePasswordContract;
import com.galvaza.teacher.mvp.ui.activity.UpdatePasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UpdatePasswordModule.class, dependencies = AppComponent.class)
public interface UpdatePasswordComponent {
    void inject(UpdatePasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        UpdatePasswordComponent.Builder view(UpdatePasswordContract.View view);

        UpdatePasswordComponent.Builder appComponent(AppComponent appComponent);

        UpdatePasswordComponent build();
    }
}
