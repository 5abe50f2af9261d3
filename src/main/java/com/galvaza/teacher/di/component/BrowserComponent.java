/*
 * Dagger component at activity scope that injects BrowserActivity. The builder takes the app-wide
 * AppComponent as a dependency and binds the View instance, so BrowserModule bindings can use
 * both.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.BrowserModule;
import com.galvaza.teacher.mvp.contract.BrowserContract;
import com.galvaza.teacher.mvp.ui.activity.BrowserActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BrowserModule.class, dependencies = AppComponent.class)
public interface BrowserComponent {
    void inject(BrowserActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BrowserComponent.Builder view(BrowserContract.View view);

        BrowserComponent.Builder appComponent(AppComponent appComponent);

        BrowserComponent build();
    }
}
