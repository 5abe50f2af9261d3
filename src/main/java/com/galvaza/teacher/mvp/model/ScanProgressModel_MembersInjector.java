/*
 * Fills ScanProgressModel's package-visible Gson and Application fields, which its constructor
 * does not receive. injectMembers fetches one value from each stored provider and hands it to the
 * static setters, which the factory also calls with its own providers.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressModel_MembersInjector implements MembersInjector<ScanProgressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanProgressModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanProgressModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Repeated calls overwrite both fields with new provider values; a null from a provider is
   * stored unchecked.
   */
  @Override
  public void injectMembers(ScanProgressModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ScanProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanProgressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
