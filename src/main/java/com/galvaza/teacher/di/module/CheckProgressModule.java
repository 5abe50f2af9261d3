/*
 * Dagger module that makes CheckProgressModel the object injected wherever
 * CheckProgressContract.Model is requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.CheckProgressContract;
import com.galvaza.teacher.mvp.model.CheckProgressModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CheckProgressModule {

    @Binds
    abstract CheckProgressContract.Model bindCheckProgressModel(CheckProgressModel model);
}
