/*
 * Produces UnscanStudentModel objects by constructing with the repository manager, then assigning
 * Gson and Application through UnscanStudentModel_MembersInjector's static setters. Each get()
 * makes a new model and reads each of the three providers exactly once, in the order repository
 * manager, Gson, Application.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnscanStudentModel_Factory implements Factory<UnscanStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UnscanStudentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UnscanStudentModel get() {
    // Construction must come before field injection because the setters need an instance to write
    // into.
    UnscanStudentModel instance = new UnscanStudentModel(repositoryManagerProvider.get());
    UnscanStudentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UnscanStudentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UnscanStudentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UnscanStudentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, since no members injector is applied.
   */
  public static UnscanStudentModel newUnscanStudentModel(IRepositoryManager repositoryManager) {
    return new UnscanStudentModel(repositoryManager);
  }
}
