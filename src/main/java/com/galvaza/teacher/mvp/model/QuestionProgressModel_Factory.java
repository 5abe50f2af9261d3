package com.galvaza.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces QuestionProgressModel by calling the one-argument constructor with the repository
 * manager, then assigning Gson and Application through QuestionProgressModel_MembersInjector's
 * static setters. create() bundles the three providers. newQuestionProgressModel() only
 * constructs, so an instance built that way has no Gson or Application until someone injects them.
 */
public final class QuestionProgressModel_Factory implements Factory<QuestionProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Used only after construction, for the field write; get() asks it once per instance.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionProgressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QuestionProgressModel get() {
    // The new object has null Gson and Application at this point; the next two lines fill them in
    // order.
    QuestionProgressModel instance = newQuestionProgressModel(repositoryManagerProvider.get());
    QuestionProgressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuestionProgressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QuestionProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuestionProgressModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QuestionProgressModel newQuestionProgressModel(
      IRepositoryManager repositoryManager) {
    return new QuestionProgressModel(repositoryManager);
  }
}
