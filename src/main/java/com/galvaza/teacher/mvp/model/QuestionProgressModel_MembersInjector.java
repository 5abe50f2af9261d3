/*
 * Assigns Gson and Application to QuestionProgressModel's package-visible fields, since its
 * constructor receives only the repository manager. injectMembers fetches one value from each
 * stored provider and passes it to the static setters. The factory calls the same setters with
 * values from its own providers.
 */
package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionProgressModel_MembersInjector implements MembersInjector<QuestionProgressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionProgressModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QuestionProgressModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuestionProgressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so repeated injection replaces the fields rather than
   * keeping the first values.
   */
  @Override
  public void injectMembers(QuestionProgressModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QuestionProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuestionProgressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
