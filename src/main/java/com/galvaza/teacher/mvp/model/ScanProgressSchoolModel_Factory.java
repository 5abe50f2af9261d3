package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ScanProgressSchoolModel. get() passes only the repository manager to the constructor,
 * then assigns Gson and Application with ScanProgressSchoolModel_MembersInjector's static setters.
 * create() wraps the providers into a factory. newScanProgressSchoolModel() constructs without
 * field writes.
 */
public final class ScanProgressSchoolModel_Factory implements Factory<ScanProgressSchoolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Asked once per get(), only for the field write after construction.
   */
  private final Provider<Application> mApplicationProvider;

  public ScanProgressSchoolModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanProgressSchoolModel get() {
    // Gson and Application are still null on the new object until the next two lines assign them.
    ScanProgressSchoolModel instance = newScanProgressSchoolModel(repositoryManagerProvider.get());
    ScanProgressSchoolModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanProgressSchoolModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanProgressSchoolModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressSchoolModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a caller using this directly must set Gson and Application itself if
   * it needs them.
   */
  public static ScanProgressSchoolModel newScanProgressSchoolModel(
      IRepositoryManager repositoryManager) {
    return new ScanProgressSchoolModel(repositoryManager);
  }
}
