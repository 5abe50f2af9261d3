/*
 * Sets Gson and Application directly on PersonalProgressModel's package-visible fields, because
 * the constructor does not take them. injectMembers reads one value from each provider and hands
 * it to the static setters. The factory calls those setters itself with its own providers and does
 * not use the ones stored here.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalProgressModel_MembersInjector implements MembersInjector<PersonalProgressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalProgressModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonalProgressModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalProgressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on the same instance replaces both fields with fresh values from the
   * providers.
   */
  @Override
  public void injectMembers(PersonalProgressModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PersonalProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonalProgressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
