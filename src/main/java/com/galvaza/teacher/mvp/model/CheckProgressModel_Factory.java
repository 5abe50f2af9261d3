/*
 * Supplies CheckProgressModel instances: get constructs one with the repository manager, then
 * CheckProgressModel_MembersInjector sets its Gson and Application fields. This factory itself
 * caches nothing; every get call returns a new object built from fresh provider values.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckProgressModel_Factory implements Factory<CheckProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckProgressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckProgressModel get() {
    // Fields are injected after construction, so code in the model's constructor cannot rely on
    // mGson or mApplication.
    CheckProgressModel instance = newCheckProgressModel(repositoryManagerProvider.get());
    CheckProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckProgressModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; callers that use it directly must inject the two fields themselves.
   */
  public static CheckProgressModel newCheckProgressModel(IRepositoryManager repositoryManager) {
    return new CheckProgressModel(repositoryManager);
  }
}
