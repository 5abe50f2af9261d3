/*
 * Dagger component that injects HomePageFragment using HomePageModule and AppComponent. The
 * builder has to receive the fragment as HomePageContract.View and the AppComponent before
 * build(). Fragment-scoped bindings are created once for each built component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.HomePageModule;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomePageModule.class, dependencies = AppComponent.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomePageComponent.Builder view(HomePageContract.View view);

        HomePageComponent.Builder appComponent(AppComponent appComponent);

        HomePageComponent build();
    }
}
