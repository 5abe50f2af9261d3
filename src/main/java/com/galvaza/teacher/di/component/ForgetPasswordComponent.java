/*
 * Dagger component that injects ForgetPasswordActivity from ForgetPasswordModule plus the app-wide
 * AppComponent. The builder needs the view and the AppComponent before build(). Activity-scoped
 * bindings are created once per built component, so each component instance gets its own set.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.ForgetPasswordModule;
import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;
import com.galvaza.teacher.mvp.ui.activity.ForgetPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ForgetPasswordModule.class, dependencies = AppComponent.class)
public interface ForgetPasswordComponent {
    void inject(ForgetPasswordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes injectable, so module methods and the presenter can receive
         * it as ForgetPasswordContract.View.
         */
        @BindsInstance
        ForgetPasswordComponent.Builder view(ForgetPasswordContract.View view);

        ForgetPasswordComponent.Builder appComponent(AppComponent appComponent);

        ForgetPasswordComponent build();
    }
}
