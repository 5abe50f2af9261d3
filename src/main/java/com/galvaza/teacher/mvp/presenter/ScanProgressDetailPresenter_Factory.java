/*
 * Builds ScanProgressDetailPresenter objects from six providers. get constructs each presenter
 * through the static newScanProgressDetailPresenter, so the direct path and the provider path
 * build it the same way. It then sets the error handler, application, image loader and app manager
 * fields, in that order, through ScanProgressDetailPresenter_MembersInjector's static setters. The
 * constructor and create take the application provider before the image loader and app manager
 * providers, and get writes the fields in that same order.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanProgressDetailPresenter_Factory implements Factory<ScanProgressDetailPresenter> {
  /**
   * The model and view providers feed construction. The other four providers feed field writes
   * after the instance exists.
   */
  private final Provider<ScanProgressDetailContract.Model> modelProvider;

  private final Provider<ScanProgressDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanProgressDetailPresenter_Factory(
      Provider<ScanProgressDetailContract.Model> modelProvider,
      Provider<ScanProgressDetailContract.View> rootViewProvider,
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

  /**
   * Each call creates a new presenter and reads each provider once. The field writes must come
   * after construction because they need the instance.
   */
  @Override
  public ScanProgressDetailPresenter get() {
    ScanProgressDetailPresenter instance =
        newScanProgressDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ScanProgressDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScanProgressDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScanProgressDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScanProgressDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Parameters are forwarded in constructor order: model, view, error handler, application, image
   * loader, app manager.
   */
  public static ScanProgressDetailPresenter_Factory create(
      Provider<ScanProgressDetailContract.Model> modelProvider,
      Provider<ScanProgressDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScanProgressDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * get also calls this method, so any change here affects every presenter the factory produces.
   * Called directly, it returns a presenter without the four field writes.
   */
  public static ScanProgressDetailPresenter newScanProgressDetailPresenter(
      ScanProgressDetailContract.Model model, ScanProgressDetailContract.View rootView) {
    return new ScanProgressDetailPresenter(model, rootView);
  }
}
