/*
 * Dagger module that makes CheckModel the object injected wherever CheckContract.Model is
 * requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.CheckContract;
import com.galvaza.teacher.mvp.model.CheckModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CheckModule {

    @Binds
    abstract CheckContract.Model bindCheckModel(CheckModel model);
}
