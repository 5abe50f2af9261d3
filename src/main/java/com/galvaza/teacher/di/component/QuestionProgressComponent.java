/*
 * Dagger component for QuestionProgressFragment, built from QuestionProgressModule and
 * AppComponent. The builder takes the view instance and the app component, and build() needs both.
 * Fragment-scoped bindings live as long as the component they were created in.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.galvaza.teacher.di.module.QuestionProgressModule;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;
import com.galvaza.teacher.mvp.ui.fragment.QuestionProgressFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = QuestionProgressModule.class, dependencies = AppComponent.class)
public interface QuestionProgressComponent {
    void inject(QuestionProgressFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is the same object that is later passed to inject, so module providers
         * see the live fragment.
         */
        @BindsInstance
        QuestionProgressComponent.Builder view(QuestionProgressContract.View view);

        QuestionProgressComponent.Builder appComponent(AppComponent appComponent);

        QuestionProgressComponent build();
    }
}
