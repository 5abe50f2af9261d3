/*
 * Dagger component for PersonalProgressFragment that joins PersonalProgressModule to AppComponent.
 * The fragment supplies itself as PersonalProgressContract.View and then calls inject.
 * Fragment-scoped bindings are created once per component, so a rebuilt component gets new
 * instances.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.PersonalProgressModule;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.ui.fragment.PersonalProgressFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PersonalProgressModule.class, dependencies = AppComponent.class)
public interface PersonalProgressComponent {
    void inject(PersonalProgressFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here lets any module method or presenter in this graph ask for
         * PersonalProgressContract.View.
         */
        @BindsInstance
        PersonalProgressComponent.Builder view(PersonalProgressContract.View view);

        PersonalProgressComponent.Builder appComponent(AppComponent appComponent);

        PersonalProgressComponent build();
    }
}
