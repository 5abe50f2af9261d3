/*
 * Puts Gson and Application into ScanProgressDetailModel's package-visible fields, because the
 * constructor accepts only the repository manager. injectMembers reads one value from each
 * provider and passes it to the static setters. The factory calls those setters itself rather than
 * going through this object.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressDetailModel_MembersInjector implements MembersInjector<ScanProgressDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanProgressDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanProgressDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application. Each call fetches fresh provider values and overwrites
   * whatever the fields held.
   */
  @Override
  public void injectMembers(ScanProgressDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ScanProgressDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanProgressDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
