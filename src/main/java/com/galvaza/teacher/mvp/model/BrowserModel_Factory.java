/*
 * Builds BrowserModel instances for dependency injection by holding one Provider per constructor
 * argument and asking each for a value on every get call.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserModel_Factory implements Factory<BrowserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BrowserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BrowserModel get() {
    // Each call builds a fresh BrowserModel, passing repository manager, Gson and Application in
    // the constructor's order; any reuse of one instance has to come from whatever holds this
    // factory.
    return new BrowserModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without calling them, so nothing is created
   * until get runs.
   */
  public static BrowserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BrowserModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
