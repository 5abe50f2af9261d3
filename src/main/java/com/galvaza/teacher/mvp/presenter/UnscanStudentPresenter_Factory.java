/*
 * Builds UnscanStudentPresenter objects for Dagger. get() obtains the model and view, constructs
 * the presenter through newUnscanStudentPresenter, and then writes its four framework fields via
 * UnscanStudentPresenter_MembersInjector's static methods. Construction must precede injection
 * because the fields belong to the new object, so the constructor never sees them filled. create()
 * merely forwards the six providers to the constructor.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.UnscanStudentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UnscanStudentPresenter_Factory implements Factory<UnscanStudentPresenter> {
  /**
   * Six providers, each consulted once for every presenter built by get().
   */
  private final Provider<UnscanStudentContract.Model> modelProvider;

  private final Provider<UnscanStudentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UnscanStudentPresenter_Factory(
      Provider<UnscanStudentContract.Model> modelProvider,
      Provider<UnscanStudentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public UnscanStudentPresenter get() {
    // Model and view come first because the constructor takes them. Nothing is cached, so every
    // get() returns a separate presenter.
    UnscanStudentPresenter instance =
        newUnscanStudentPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are injected in the order error handler, application, image loader, app manager,
    // matching UnscanStudentPresenter_MembersInjector.injectMembers(). A throwing provider aborts
    // the remaining steps.
    UnscanStudentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UnscanStudentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UnscanStudentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UnscanStudentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static UnscanStudentPresenter_Factory create(
      Provider<UnscanStudentContract.Model> modelProvider,
      Provider<UnscanStudentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UnscanStudentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Creates the presenter without its framework fields; these stay null unless injected
   * afterwards.
   */
  public static UnscanStudentPresenter newUnscanStudentPresenter(
      UnscanStudentContract.Model model, UnscanStudentContract.View rootView) {
    return new UnscanStudentPresenter(model, rootView);
  }
}
