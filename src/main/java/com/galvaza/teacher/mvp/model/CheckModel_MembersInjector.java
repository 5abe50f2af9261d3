/*
 * Assigns CheckModel's Gson and Application fields, either from the two providers it keeps, via
 * injectMembers, or from values passed straight to its static methods.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckModel_MembersInjector implements MembersInjector<CheckModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider once per invocation and overwrites any values already in the fields.
   */
  @Override
  public void injectMembers(CheckModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct package-level field write; the same call CheckModel_Factory makes right after
   * construction.
   */
  public static void injectMGson(CheckModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CheckModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
