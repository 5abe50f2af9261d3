/*
 * Builds ForgetPasswordPresenter objects on demand from six providers. get first constructs the
 * presenter from the model and view providers, then sets the other four fields through the static
 * methods of ForgetPasswordPresenter_MembersInjector, so the presenter it returns has every
 * injected field written. create is a static shortcut to the constructor.
 * newForgetPasswordPresenter only calls the presenter constructor and skips the four field writes
 * that get performs.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  /**
   * The model and view providers feed the presenter constructor; the other four providers feed
   * field writes that happen after construction.
   */
  private final Provider<ForgetPasswordContract.Model> modelProvider;

  private final Provider<ForgetPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPasswordPresenter_Factory(
      Provider<ForgetPasswordContract.Model> modelProvider,
      Provider<ForgetPasswordContract.View> rootViewProvider,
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

  /**
   * The constructor runs first because the field writes need an instance. The writes then go in
   * this order: error handler, app manager, image loader, application. Each call builds a new
   * presenter and reads every provider once.
   */
  @Override
  public ForgetPasswordPresenter get() {
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Takes its arguments in the same order as the constructor and passes them straight through
   * without checking them.
   */
  public static ForgetPasswordPresenter_Factory create(
      Provider<ForgetPasswordContract.Model> modelProvider,
      Provider<ForgetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgetPasswordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider);
  }

  /**
   * This path leaves out the four field writes, so a caller that uses it must set those fields
   * itself if the presenter reads them.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter(
      ForgetPasswordContract.Model model, ForgetPasswordContract.View rootView) {
    return new ForgetPasswordPresenter(model, rootView);
  }
}
