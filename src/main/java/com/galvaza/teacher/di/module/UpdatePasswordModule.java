/*
 * Binds UpdatePasswordModel wherever UpdatePasswordContract.Model is injected, and declares no
 * provider methods.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.UpdatePasswordContract;
import com.galvaza.teacher.mvp.model.UpdatePasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UpdatePasswordModule {

  @Binds
  abstract UpdatePasswordContract.Model bindUpdatePasswordModel(UpdatePasswordModel model);
}
