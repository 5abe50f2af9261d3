/*
 * Creates MarkProgressModel instances for Dagger. get() builds the model from a repository
 * manager, then fills its Gson and Application fields through the members injector's static
 * setters. Every get() call reads all three providers and returns a new model.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkProgressModel_Factory implements Factory<MarkProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkProgressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarkProgressModel get() {
    // The constructor only takes the repository manager, so the other two fields are written
    // afterwards, before the instance leaves this method.
    MarkProgressModel instance = new MarkProgressModel(repositoryManagerProvider.get());
    MarkProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarkProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarkProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarkProgressModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so Gson and Application remain null on the returned model.
   */
  public static MarkProgressModel newMarkProgressModel(IRepositoryManager repositoryManager) {
    return new MarkProgressModel(repositoryManager);
  }
}
