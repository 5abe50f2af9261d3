/*
 * Dagger module that makes MainModel the object injected wherever MainContract.Model is requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.MainContract;
import com.galvaza.teacher.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
