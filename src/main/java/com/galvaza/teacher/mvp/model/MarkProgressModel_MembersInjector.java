/*
 * Writes Gson and Application into an existing MarkProgressModel's package-private fields.
 * injectMembers reads both providers on every call, while MarkProgressModel_Factory calls the
 * static setters directly after construction.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkProgressModel_MembersInjector implements MembersInjector<MarkProgressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkProgressModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarkProgressModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MarkProgressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarkProgressModel instance) {
    // Gson is assigned before Application. A second call on the same model replaces both with
    // whatever the providers return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no checks, so passing null clears the field.
   */
  public static void injectMGson(MarkProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarkProgressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
