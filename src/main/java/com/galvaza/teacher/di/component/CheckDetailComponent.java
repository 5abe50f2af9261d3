/*
 * Dagger component at fragment scope that injects CheckDetailFragment. Its builder needs the
 * app-wide AppComponent and binds the CheckDetailContract.View instance, which CheckDetailModule
 * bindings can then receive.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.CheckDetailModule;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.ui.fragment.CheckDetailFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CheckDetailModule.class, dependencies = AppComponent.class)
public interface CheckDetailComponent {
    void inject(CheckDetailFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CheckDetailComponent.Builder view(CheckDetailContract.View view);

        CheckDetailComponent.Builder appComponent(AppComponent appComponent);

        CheckDetailComponent build();
    }
}
