/*
 * Dagger factory for CheckPresenter. get builds the presenter from the model and view providers,
 * then sets its four helper fields through CheckPresenter_MembersInjector. A presenter from get is
 * therefore complete, while one from newCheckPresenter is not. Every get call asks all six
 * providers again and returns a new instance.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.CheckContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckPresenter_Factory implements Factory<CheckPresenter> {
  /**
   * Keeps providers rather than values, so nothing is resolved until get runs.
   */
  private final Provider<CheckContract.Model> modelProvider;

  private final Provider<CheckContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckPresenter_Factory(
      Provider<CheckContract.Model> modelProvider,
      Provider<CheckContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckPresenter get() {
    // The constructor runs before any field is set, so code in it cannot rely on mErrorHandler or
    // the other injected fields.
    CheckPresenter instance = new CheckPresenter(modelProvider.get(), rootViewProvider.get());
    CheckPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CheckPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CheckPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CheckPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Dagger calls this with providers in the constructor's order. Each argument has its own generic
   * type, so a swapped pair fails to compile.
   */
  public static CheckPresenter_Factory create(
      Provider<CheckContract.Model> modelProvider,
      Provider<CheckContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the four helper fields stay null.
   */
  public static CheckPresenter newCheckPresenter(
      CheckContract.Model model, CheckContract.View rootView) {
    return new CheckPresenter(model, rootView);
  }
}
