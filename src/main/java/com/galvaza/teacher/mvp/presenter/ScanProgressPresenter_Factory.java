/*
 * Builds ScanProgressPresenter instances for Dagger. get() obtains the model and view from their
 * providers and constructs the presenter through newScanProgressPresenter. It then sets the
 * presenter's four framework fields through the static methods of
 * ScanProgressPresenter_MembersInjector. Construction has to come first because fields can only be
 * assigned on an existing object, so the constructor never sees them set. create() and the public
 * constructor are two equivalent ways to wire the six providers.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanProgressPresenter_Factory implements Factory<ScanProgressPresenter> {
  /**
   * Six providers are held, and get() calls each of them exactly once per presenter it builds.
   */
  private final Provider<ScanProgressContract.Model> modelProvider;

  private final Provider<ScanProgressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanProgressPresenter_Factory(
      Provider<ScanProgressContract.Model> modelProvider,
      Provider<ScanProgressContract.View> rootViewProvider,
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
  public ScanProgressPresenter get() {
    // Model and view are requested first because the constructor needs them. Each get() call
    // returns a new presenter and caches nothing, so two calls give two distinct objects.
    ScanProgressPresenter instance =
        newScanProgressPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection order matches ScanProgressPresenter_MembersInjector.injectMembers(): error
    // handler, application, image loader, app manager. A provider that throws stops the remaining
    // assignments.
    ScanProgressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScanProgressPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScanProgressPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScanProgressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScanProgressPresenter_Factory create(
      Provider<ScanProgressContract.Model> modelProvider,
      Provider<ScanProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScanProgressPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Creates the presenter from its constructor arguments only. The four framework fields stay null
   * until the caller injects them.
   */
  public static ScanProgressPresenter newScanProgressPresenter(
      ScanProgressContract.Model model, ScanProgressContract.View rootView) {
    return new ScanProgressPresenter(model, rootView);
  }
}
