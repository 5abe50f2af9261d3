/*
 * Fills the two injected fields of a ScanProgressSchoolModel, its Gson and its Application, by
 * taking one value from each stored Provider and writing it straight into the field. The static
 * inject methods let a caller set a single field without an injector instance.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressSchoolModel_MembersInjector implements MembersInjector<ScanProgressSchoolModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanProgressSchoolModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanProgressSchoolModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanProgressSchoolModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ScanProgressSchoolModel instance) {
    // Gson is set before Application. Each get() call asks the provider again, so whether the
    // value is shared depends on that provider's binding.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ScanProgressSchoolModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanProgressSchoolModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
