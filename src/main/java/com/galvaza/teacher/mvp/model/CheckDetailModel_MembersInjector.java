/*
 * Fills CheckDetailModel's package-visible Gson and Application fields, either from its two stored
 * providers via injectMembers or directly through the static inject methods that
 * CheckDetailModel_Factory calls.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckDetailModel_MembersInjector implements MembersInjector<CheckDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls one value from each provider per call, so injecting the same instance twice replaces
   * both fields.
   */
  @Override
  public void injectMembers(CheckDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires this class to share CheckDetailModel's package.
   */
  public static void injectMGson(CheckDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CheckDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
