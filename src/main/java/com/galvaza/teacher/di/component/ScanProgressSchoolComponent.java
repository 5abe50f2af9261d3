/*
 * Dagger component that injects ScanProgressSchoolActivity from ScanProgressSchoolModule and the
 * shared AppComponent. The builder requires the activity as ScanProgressSchoolContract.View and
 * the AppComponent before build(). Activity-scoped bindings are created once for each built
 * component and are shared inside it.
 */
package com.galvaza.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.galvaza.teacher.di.module.ScanProgressSchoolModule;
import com.galvaza.teacher.mvp.contract.ScanProgressSchoolContract;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressSchoolActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScanProgressSchoolModule.class, dependencies = AppComponent.class)
public interface ScanProgressSchoolComponent {
    void inject(ScanProgressSchoolActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ScanProgressSchoolComponent.Builder view(ScanProgressSchoolContract.View view);

        ScanProgressSchoolComponent.Builder appComponent(AppComponent appComponent);

        ScanProgressSchoolComponent build();
    }
}
