/*
 * Dagger component for UnscanStudentActivity that joins UnscanStudentModule to AppComponent. The
 * builder takes the view and the app component, and both are needed before build().
 * Activity-scoped bindings are created once per component and are then shared by everything
 * injected from it.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.UnscanStudentModule;
import com.galvaza.teacher.mvp.contract.UnscanStudentContract;
import com.galvaza.teacher.mvp.ui.activity.UnscanStudentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UnscanStudentModule.class, dependencies = AppComponent.class)
public interface UnscanStudentComponent {
    void inject(UnscanStudentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        UnscanStudentComponent.Builder view(UnscanStudentContract.View view);

        UnscanStudentComponent.Builder appComponent(AppComponent appComponent);

        UnscanStudentComponent build();
    }
}
