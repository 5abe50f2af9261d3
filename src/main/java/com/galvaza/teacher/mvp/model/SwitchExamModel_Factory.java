/*
 * Creates SwitchExamModel objects: get() reads the repository manager provider to call the
 * constructor, then fills mGson and mApplication via SwitchExamModel_MembersInjector. A new model
 * is built on every get(), each provider is read once per call, and create() simply wraps the
 * three providers.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchExamModel_Factory implements Factory<SwitchExamModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SwitchExamModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SwitchExamModel get() {
    // Constructor injection comes first, so the two fields are null while the constructor runs.
    SwitchExamModel instance = new SwitchExamModel(repositoryManagerProvider.get());
    SwitchExamModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SwitchExamModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SwitchExamModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SwitchExamModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection: the result has its repository manager but null mGson and
   * mApplication.
   */
  public static SwitchExamModel newSwitchExamModel(IRepositoryManager repositoryManager) {
    return new SwitchExamModel(repositoryManager);
  }
}
