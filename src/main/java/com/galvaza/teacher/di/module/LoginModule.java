/*
 * Dagger module that makes LoginModel the object injected wherever LoginContract.Model is
 * requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.LoginContract;
import com.galvaza.teacher.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
