/*
 * Dagger module that makes BrowserModel the object injected wherever BrowserContract.Model is
 * requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.BrowserContract;
import com.galvaza.teacher.mvp.model.BrowserModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BrowserModule {


    @Binds
    abstract BrowserContract.Model bindBrowserModel(BrowserModel model);
}
