/*
 * Injects Gson and Application into an UnscanStudentModel by direct field assignment. The values
 * come from two providers fixed at construction, whether through create() or the constructor.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnscanStudentModel_MembersInjector implements MembersInjector<UnscanStudentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UnscanStudentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UnscanStudentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UnscanStudentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UnscanStudentModel instance) {
    // Gson is written first; if the Application provider throws, the model is left with Gson set
    // and Application unchanged.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so a caller holding a value, not a provider, can set the field directly.
   */
  public static void injectMGson(UnscanStudentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UnscanStudentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
