/*
 * Creates PersonalProgressModel in two steps. get() constructs it with only the repository
 * manager, then fills Gson and Application through PersonalProgressModel_MembersInjector. create()
 * wraps three providers into a factory. newPersonalProgressModel() calls the constructor directly,
 * which leaves both fields unset until someone injects them.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalProgressModel_Factory implements Factory<PersonalProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Asked once per get(), and only for the field write, never for the constructor.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalProgressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonalProgressModel get() {
    // Only the repository manager goes to the constructor, so the instance has null Gson and
    // Application until the next two lines run.
    PersonalProgressModel instance = newPersonalProgressModel(repositoryManagerProvider.get());
    PersonalProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalProgressModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalProgressModel newPersonalProgressModel(
      IRepositoryManager repositoryManager) {
    return new PersonalProgressModel(repositoryManager);
  }
}
