/*
 * Builds ScanProgressTeacherModel instances in two steps: the constructor receives the repository
 * manager from its provider, then the Gson and Application fields are written through the members
 * injector's static methods. Each get() call creates a new model and reads every provider once.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanProgressTeacherModel_Factory implements Factory<ScanProgressTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanProgressTeacherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanProgressTeacherModel get() {
    // Fields are written only after construction, so the constructor must not rely on mGson or
    // mApplication; they are still null there.
    ScanProgressTeacherModel instance = new ScanProgressTeacherModel(repositoryManagerProvider.get());
    ScanProgressTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanProgressTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanProgressTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, leaving mGson and mApplication null until something sets
   * them.
   */
  public static ScanProgressTeacherModel newScanProgressTeacherModel(
      IRepositoryManager repositoryManager) {
    return new ScanProgressTeacherModel(repositoryManager);
  }
}
