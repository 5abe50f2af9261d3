/*
 * Injects CheckProgressModel's Gson and Application fields, drawing values from the two held
 * providers in injectMembers or taking them as arguments in the static helpers that
 * CheckProgressModel_Factory calls.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckProgressModel_MembersInjector
    implements MembersInjector<CheckProgressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckProgressModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckProgressModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckProgressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider for a value on every call; re-injecting replaces both fields, including
   * after onDestroy cleared them.
   */
  @Override
  public void injectMembers(CheckProgressModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CheckProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the package-visible field directly with whatever value is passed, null included.
   */
  public static void injectMApplication(
      CheckProgressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
