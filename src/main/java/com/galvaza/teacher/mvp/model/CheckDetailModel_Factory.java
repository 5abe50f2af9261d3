/*
 * Creates CheckDetailModel instances in two steps: construct it with the repository manager, then
 * fill its Gson and Application fields through CheckDetailModel_MembersInjector. Each get call
 * pulls fresh values from all three providers and returns a new object.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckDetailModel_Factory implements Factory<CheckDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckDetailModel get() {
    // Construction comes first because field injection needs an instance; until the next two lines
    // run, mGson and mApplication are null.
    CheckDetailModel instance =
        newCheckDetailModel(repositoryManagerProvider.get());
    CheckDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static helper that only runs the constructor, leaving the injected fields unset.
   */
  public static CheckDetailModel newCheckDetailModel(IRepositoryManager repositoryManager) {
    return new CheckDetailModel(repositoryManager);
  }
}
