/*
 * Dagger component that injects MarkProgressFragment from MarkProgressModule and AppComponent. The
 * fragment is bound as MarkProgressContract.View through the builder, and AppComponent supplies
 * the app-wide objects. Fragment-scoped bindings are created once for each built component, so
 * each build gives a fresh set.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.MarkProgressModule;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;
import com.galvaza.teacher.mvp.ui.fragment.MarkProgressFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MarkProgressModule.class, dependencies = AppComponent.class)
public interface MarkProgressComponent {
    void inject(MarkProgressFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MarkProgressComponent.Builder view(MarkProgressContract.View view);

        MarkProgressComponent.Builder appComponent(AppComponent appComponent);

        MarkProgressComponent build();
    }
}
