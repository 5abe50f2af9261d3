package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ScanProgressModel. get() calls the one-argument constructor with the repository
 * manager, then writes Gson and Application through ScanProgressModel_MembersInjector. create()
 * packages the three providers. newScanProgressModel() only constructs, so its result lacks both
 * injected fields.
 */
public final class ScanProgressModel_Factory implements Factory<ScanProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Read once per get(), solely to fill the Application field after construction.
   */
  private final Provider<Application> mApplicationProvider;

  public ScanProgressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanProgressModel get() {
    // The instance starts with null Gson and Application; the two setters below must run before
    // either field is used.
    ScanProgressModel instance = newScanProgressModel(repositoryManagerProvider.get());
    ScanProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanProgressModel newScanProgressModel(IRepositoryManager repositoryManager) {
    return new ScanProgressModel(repositoryManager);
  }
}
