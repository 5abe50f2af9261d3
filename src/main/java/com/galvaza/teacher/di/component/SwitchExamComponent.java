/*
 * Dagger component that injects SwitchExamActivity from SwitchExamModule and AppComponent. Before
 * build(), the builder must receive the view as SwitchExamContract.View and the AppComponent.
 * Activity-scoped bindings are created once per built component and last as long as that
 * component.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.SwitchExamModule;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SwitchExamModule.class, dependencies = AppComponent.class)
public interface SwitchExamComponent {
    void inject(SwitchExamActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SwitchExamComponent.Builder view(SwitchExamContract.View view);

        SwitchExamComponent.Builder appComponent(AppComponent appComponent);

        SwitchExamComponent build();
    }
}
