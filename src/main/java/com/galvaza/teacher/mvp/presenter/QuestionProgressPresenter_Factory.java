/*
 * Builds ready-to-use QuestionProgressPresenter objects for Dagger. It keeps one Provider per
 * dependency, and each get() call asks each provider for a value. It passes the model and view to
 * the presenter's constructor, then fills the six remaining fields through the static setters of
 * QuestionProgressPresenter_MembersInjector. The static create() method builds this factory from
 * the same eight providers. newQuestionProgressPresenter only runs the constructor and leaves
 * field injection to the caller.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuestionProgressPresenter_Factory implements Factory<QuestionProgressPresenter> {
  /**
   * The model and view providers feed the presenter's constructor; the six providers below feed
   * its fields after construction.
   */
  private final Provider<QuestionProgressContract.Model> modelProvider;

  private final Provider<QuestionProgressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<QuestionProgressAdapter> mAdapterProvider;

  private final Provider<List<RoleEntity>> mDataProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is fetched
   * until get() runs.
   */
  public QuestionProgressPresenter_Factory(
      Provider<QuestionProgressContract.Model> modelProvider,
      Provider<QuestionProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public QuestionProgressPresenter get() {
    // Every get() call asks every provider again, so each presenter receives whatever each
    // provider hands out at that moment. Construction comes first because the field setters need
    // an existing instance.
    QuestionProgressPresenter instance = new QuestionProgressPresenter(modelProvider.get(), rootViewProvider.get());
    // All six field assignments finish before get() returns, so a presenter obtained from get()
    // never has these fields left unset by this path.
    QuestionProgressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    QuestionProgressPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QuestionProgressPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    QuestionProgressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    QuestionProgressPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    QuestionProgressPresenter_MembersInjector.injectMData(instance, mDataProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns a new factory wrapping the eight providers unchanged; it
   * creates no presenter by itself.
   */
  public static QuestionProgressPresenter_Factory create(
      Provider<QuestionProgressContract.Model> modelProvider,
      Provider<QuestionProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    return new QuestionProgressPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mDataProvider);
  }

  /**
   * Returns a presenter whose injected fields keep their default values, so the caller must run
   * member injection, for example QuestionProgressPresenter_MembersInjector.injectMembers, before
   * the presenter uses those fields.
   */
  public static QuestionProgressPresenter newQuestionProgressPresenter(
      QuestionProgressContract.Model model, QuestionProgressContract.View rootView) {
    return new QuestionProgressPresenter(model, rootView);
  }
}
