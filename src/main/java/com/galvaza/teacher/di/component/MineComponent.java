/*
 * Dagger component that injects MineFragment using MineModule and the app-level AppComponent.
 * view() and appComponent() must both be set before build(). Fragment-scoped objects are created
 * once per component instance and are shared within it.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.MineModule;
import com.galvaza.teacher.mvp.contract.MineContract;
import com.galvaza.teacher.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MineComponent.Builder view(MineContract.View view);

        MineComponent.Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
