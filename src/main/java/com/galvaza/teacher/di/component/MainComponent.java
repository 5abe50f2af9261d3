/*
 * Dagger component that injects MainActivity from MainModule and AppComponent. The builder must
 * receive the view and AppComponent before build(). Each built component holds its own
 * activity-scoped instances, which last as long as that component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.MainModule;
import com.galvaza.teacher.mvp.contract.MainContract;
import com.galvaza.teacher.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MainComponent.Builder view(MainContract.View view);

        MainComponent.Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
