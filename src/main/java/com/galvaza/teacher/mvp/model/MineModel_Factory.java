/*
 * Builds MineModel for the dependency graph. get() pulls a repository manager, Gson and
 * Application from its three providers and passes them to the constructor. It then writes Gson and
 * Application into the fields again through MineModel_MembersInjector. create() wraps the
 * providers, and newMineModel() calls the constructor with ready values.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModel_Factory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonAndGsonProvider;

  private final Provider<Application> mApplicationAndApplicationProvider;

  public MineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonAndGsonProvider, Provider<Application> mApplicationAndApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonAndGsonProvider = mGsonAndGsonProvider;
    this.mApplicationAndApplicationProvider = mApplicationAndApplicationProvider;
  }

  @Override
  public MineModel get() {
    // Each provider's get() is called once here to fill the constructor arguments.
    MineModel instance = newMineModel(repositoryManagerProvider.get(), mGsonAndGsonProvider.get(), mApplicationAndApplicationProvider.get());
    // The fields are overwritten with new get() results, so if a provider hands out a new object
    // per call, the field ends up holding a different object than the constructor received.
    MineModel_MembersInjector.injectMGson(instance, mGsonAndGsonProvider.get());
    MineModel_MembersInjector.injectMApplication(instance, mApplicationAndApplicationProvider.get());
    return instance;
  }

  public static MineModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonAndGsonProvider, Provider<Application> mApplicationAndApplicationProvider) {
    return new MineModel_Factory(repositoryManagerProvider, mGsonAndGsonProvider, mApplicationAndApplicationProvider);
  }

  public static MineModel newMineModel(IRepositoryManager repositoryManager, Gson mGson,
      Application mApplication) {
    return new MineModel(repositoryManager, mGson, mApplication);
  }
}
