package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes ScanProgressDetailModel instances. get() constructs one with only the repository manager,
 * then sets Gson and Application through ScanProgressDetailModel_MembersInjector. create() builds
 * the factory from three providers. newScanProgressDetailModel() constructs without any field
 * writes, so its result keeps null Gson and Application until injected.
 */
public final class ScanProgressDetailModel_Factory implements Factory<ScanProgressDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Consulted once per get(), only for the field assignment after construction.
   */
  private final Provider<Application> mApplicationProvider;

  public ScanProgressDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanProgressDetailModel get() {
    // Construction needs nothing but the repository manager; the two injected fields are still
    // null at this point.
    ScanProgressDetailModel instance = newScanProgressDetailModel(repositoryManagerProvider.get());
    ScanProgressDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanProgressDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanProgressDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanProgressDetailModel newScanProgressDetailModel(
      IRepositoryManager repositoryManager) {
    return new ScanProgressDetailModel(repositoryManager);
  }
}
