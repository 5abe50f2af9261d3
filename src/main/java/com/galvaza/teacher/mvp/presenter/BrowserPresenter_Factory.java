/*
 * Builds a BrowserPresenter for Dagger. The model and view go through the constructor, then the
 * four fields are filled through BrowserPresenter_MembersInjector's static setters. The providers
 * are stored once and asked again on every get, so each call makes a new presenter. Whether its
 * helpers are shared depends on how those providers are scoped.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.BrowserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  /**
   * Providers, not values, are kept so that nothing is created until get is called.
   */
  private final Provider<BrowserContract.Model> modelProvider;

  private final Provider<BrowserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public BrowserPresenter_Factory(
      Provider<BrowserContract.Model> modelProvider,
      Provider<BrowserContract.View> rootViewProvider,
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
  public BrowserPresenter get() {
    // Constructor injection comes first, so inside the constructor the four @Inject fields are
    // still null.
    BrowserPresenter instance = new BrowserPresenter(modelProvider.get(), rootViewProvider.get());
    BrowserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BrowserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BrowserPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BrowserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that Dagger wires with the six providers. The arguments are positional and
   * must match the constructor order above.
   */
  public static BrowserPresenter_Factory create(
      Provider<BrowserContract.Model> modelProvider,
      Provider<BrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new BrowserPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter without field injection, so its four helper fields stay null until
   * something injects them.
   */
  public static BrowserPresenter newBrowserPresenter(
      BrowserContract.Model model, BrowserContract.View rootView) {
    return new BrowserPresenter(model, rootView);
  }
}
