/*
 * Dagger component for LoginActivity: it combines LoginModule with AppComponent. The activity
 * passes itself through view() and the app graph through appComponent(), then calls build() and
 * inject(this). Activity-scoped bindings are created once per component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.LoginModule;
import com.galvaza.teacher.mvp.contract.LoginContract;
import com.galvaza.teacher.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LoginComponent.Builder view(LoginContract.View view);

        LoginComponent.Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
