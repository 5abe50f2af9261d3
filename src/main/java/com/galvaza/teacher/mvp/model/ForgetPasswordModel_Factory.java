/*
 * Builds ForgetPasswordModel instances for Dagger. get() takes a repository manager from its
 * provider and passes it to the constructor. It then sets the Gson and Application fields through
 * the members injector's static setters. Each get() call asks every provider again and returns a
 * new instance.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    // The constructor runs first because the field setters need an existing instance to write
    // into. The setters then run before the object is returned, so callers receive a model whose
    // Gson and Application are already assigned.
    ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
    ForgetPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ForgetPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ForgetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgetPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the constructor argument, so its Gson and Application fields stay
   * null unless set separately.
   */
  public static ForgetPasswordModel newForgetPasswordModel(IRepositoryManager repositoryManager) {
    return new ForgetPasswordModel(repositoryManager);
  }
}
