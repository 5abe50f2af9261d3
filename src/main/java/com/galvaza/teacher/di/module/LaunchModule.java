/*
 * Dagger module that gives the launch screen an activity-scoped RxPermissions built on the view's
 * activity, and binds LaunchModel to LaunchContract.Model.
 */
package com.galvaza.teacher.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvaza.teacher.mvp.contract.LaunchContract;
import com.galvaza.teacher.mvp.model.LaunchModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaunchModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LaunchContract.View view) {
        // The cast throws ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
    @Binds
    abstract LaunchContract.Model bindLaunchModel(LaunchModel model);
}
