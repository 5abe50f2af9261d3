/*
 * Injects a Gson and an Application into a SwitchExamModel by assigning them to its
 * package-visible fields. The instance method takes the values from providers; the static methods
 * take them as arguments.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchExamModel_MembersInjector implements MembersInjector<SwitchExamModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SwitchExamModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SwitchExamModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SwitchExamModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SwitchExamModel instance) {
    // Order is Gson, then Application; if the Application provider throws, Gson has already been
    // set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SwitchExamModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SwitchExamModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
