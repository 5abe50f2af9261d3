/*
 * Produces CheckModel objects by constructing each with the repository manager and then assigning
 * Gson and Application through CheckModel_MembersInjector's static methods. Every get call creates
 * a new model and reads each provider once.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckModel_Factory implements Factory<CheckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckModel get() {
    // The constructor receives only the repository manager; the other two dependencies are set
    // afterwards, so the instance is incomplete until both inject calls below finish.
    CheckModel instance = newCheckModel(repositoryManagerProvider.get());
    CheckModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without invoking them; values are first requested when get is called.
   */
  public static CheckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CheckModel newCheckModel(IRepositoryManager repositoryManager) {
    return new CheckModel(repositoryManager);
  }
}
