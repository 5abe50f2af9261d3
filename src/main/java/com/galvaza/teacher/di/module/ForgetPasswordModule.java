/*
 * Dagger module that makes ForgetPasswordModel the object injected wherever
 * ForgetPasswordContract.Model is requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;
import com.galvaza.teacher.mvp.model.ForgetPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPasswordModule {

    @Binds
    abstract ForgetPasswordContract.Model bindForgetPasswordModel(ForgetPasswordModel model);
}
