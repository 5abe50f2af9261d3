/*
 * Supplies new ScanProgressSchoolPresenter objects to Dagger. get() first builds the presenter
 * from the model and view providers through newScanProgressSchoolPresenter. It then writes the
 * four framework fields with the static methods of ScanProgressSchoolPresenter_MembersInjector, so
 * every object it returns is fully injected. The static create() only forwards its six providers
 * to the constructor. newScanProgressSchoolPresenter() alone skips field injection.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.ScanProgressSchoolContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanProgressSchoolPresenter_Factory implements Factory<ScanProgressSchoolPresenter> {
  /**
   * Each of the six providers is asked for a value once per get() call; none of the results is
   * stored in the factory.
   */
  private final Provider<ScanProgressSchoolContract.Model> modelProvider;

  private final Provider<ScanProgressSchoolContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanProgressSchoolPresenter_Factory(
      Provider<ScanProgressSchoolContract.Model> modelProvider,
      Provider<ScanProgressSchoolContract.View> rootViewProvider,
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
  public ScanProgressSchoolPresenter get() {
    // The constructor needs the model and view, so those two providers are read before any field
    // is injected. For example, two get() calls yield two separate presenters, each with its own
    // four assignments.
    ScanProgressSchoolPresenter instance =
        newScanProgressSchoolPresenter(modelProvider.get(), rootViewProvider.get());
    // Order: error handler, application, image loader, app manager, the same as
    // ScanProgressSchoolPresenter_MembersInjector.injectMembers(). If a provider fails, the
    // presenter is discarded partly injected and the exception propagates.
    ScanProgressSchoolPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScanProgressSchoolPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScanProgressSchoolPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScanProgressSchoolPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScanProgressSchoolPresenter_Factory create(
      Provider<ScanProgressSchoolContract.Model> modelProvider,
      Provider<ScanProgressSchoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScanProgressSchoolPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are still unset; only get() completes the injection.
   */
  public static ScanProgressSchoolPresenter newScanProgressSchoolPresenter(
      ScanProgressSchoolContract.Model model, ScanProgressSchoolContract.View rootView) {
    return new ScanProgressSchoolPresenter(model, rootView);
  }
}
