/*
 * Fills the injectable fields of a QuestionProgressPresenter that already exists. injectMembers
 * takes one value from each stored provider and hands it to the matching static setter. The
 * factory's get() calls those same static setters directly, so both paths assign the fields in the
 * same way and in the same order. Constructor arguments (model and view) are not handled here.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QuestionProgressPresenter_MembersInjector implements MembersInjector<QuestionProgressPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<QuestionProgressAdapter> mAdapterProvider;

  private final Provider<List<RoleEntity>> mDataProvider;

  /**
   * The constructor stores the six providers without calling them; values are fetched only inside
   * injectMembers.
   */
  public QuestionProgressPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  /**
   * Wraps the providers in a new injector and returns it typed as the MembersInjector interface,
   * so callers depend only on injectMembers.
   */
  public static MembersInjector<QuestionProgressPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    return new QuestionProgressPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mDataProvider);
  }

  /**
   * Each call fetches fresh values from the providers and overwrites all six fields. Calling it
   * twice on one presenter therefore replaces everything set by the first call.
   */
  @Override
  public void injectMembers(QuestionProgressPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMData(instance, mDataProvider.get());
  }

  /**
   * Each static setter does a plain field assignment with no null check, so passing null leaves
   * that field null on the presenter.
   */
  public static void injectMErrorHandler(
      QuestionProgressPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes the presenter's mApplication field directly, the same way as the other setters.
   */
  public static void injectMApplication(QuestionProgressPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(QuestionProgressPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(QuestionProgressPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter object is stored by reference, so the presenter works with the very adapter the
   * provider returned.
   */
  public static void injectMAdapter(
      QuestionProgressPresenter instance, QuestionProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The list reference itself is stored, so later changes the presenter makes to mData happen on
   * the same list object the provider supplied.
   */
  public static void injectMData(QuestionProgressPresenter instance, List<RoleEntity> mData) {
    instance.mData = mData;
  }
}
