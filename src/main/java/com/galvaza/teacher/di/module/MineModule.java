/*
 * Dagger module that makes MineModel the object injected wherever MineContract.Model is requested.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.MineContract;
import com.galvaza.teacher.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
