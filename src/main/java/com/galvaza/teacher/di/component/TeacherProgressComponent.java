/*
 * Dagger component that injects TeacherProgressFragment using TeacherProgressModule and
 * AppComponent. The fragment is bound as TeacherProgressContract.View and the app graph is
 * supplied through appComponent(); build() needs both. Fragment-scoped bindings are created once
 * per component instance.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.TeacherProgressModule;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.ui.fragment.TeacherProgressFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TeacherProgressModule.class, dependencies = AppComponent.class)
public interface TeacherProgressComponent {
    void inject(TeacherProgressFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TeacherProgressComponent.Builder view(TeacherProgressContract.View view);

        TeacherProgressComponent.Builder appComponent(AppComponent appComponent);

        TeacherProgressComponent build();
    }
}
