/*
 * Creates HomePageModel instances for Dagger. The model receives Gson and Application both through
 * its constructor and through injected fields, so each provider here serves both uses. As a
 * result, get() sets those fields twice: once in the constructor and once through the members
 * injector. Every get() call returns a new model.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The same provider feeds both the constructor argument and the field injection, hence the
   * combined name.
   */
  private final Provider<Gson> mGsonAndGsonProvider;

  private final Provider<Application> mApplicationAndApplicationProvider;

  public HomePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonAndGsonProvider,
      Provider<Application> mApplicationAndApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonAndGsonProvider = mGsonAndGsonProvider;
    this.mApplicationAndApplicationProvider = mApplicationAndApplicationProvider;
  }

  @Override
  public HomePageModel get() {
    HomePageModel instance =
        new HomePageModel(
            repositoryManagerProvider.get(),
            mGsonAndGsonProvider.get(),
            mApplicationAndApplicationProvider.get());
    // This assignment overwrites the constructor's values with a second get() from the same
    // providers. If a provider hands out a new object per call, the model ends up holding the
    // later one.
    HomePageModel_MembersInjector.injectMGson(instance, mGsonAndGsonProvider.get());
    HomePageModel_MembersInjector.injectMApplication(
        instance, mApplicationAndApplicationProvider.get());
    return instance;
  }

  public static HomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonAndGsonProvider,
      Provider<Application> mApplicationAndApplicationProvider) {
    return new HomePageModel_Factory(
        repositoryManagerProvider, mGsonAndGsonProvider, mApplicationAndApplicationProvider);
  }

  /**
   * Constructor only; no field injection follows, but the constructor already sets both fields.
   */
  public static HomePageModel newHomePageModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new HomePageModel(repositoryManager, gson, application);
  }
}
