/*
 * Supplies TeacherProgressModel instances by calling the constructor with the repository manager
 * from its provider, then setting mGson and mApplication through
 * TeacherProgressModel_MembersInjector. get() itself caches nothing and builds a new model on each
 * call.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherProgressModel_Factory implements Factory<TeacherProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherProgressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeacherProgressModel get() {
    // The model exists before its fields are set, so code in the constructor sees mGson and
    // mApplication as null.
    TeacherProgressModel instance = new TeacherProgressModel(repositoryManagerProvider.get());
    TeacherProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TeacherProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherProgressModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager supplied; the two injected fields stay null.
   */
  public static TeacherProgressModel newTeacherProgressModel(IRepositoryManager repositoryManager) {
    return new TeacherProgressModel(repositoryManager);
  }
}
