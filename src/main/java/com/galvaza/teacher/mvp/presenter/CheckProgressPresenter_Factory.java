/*
 * Creates CheckProgressPresenter for Dagger in two steps. First, newCheckProgressPresenter runs
 * the constructor with the model and view. Then the four helper fields are set through
 * CheckProgressPresenter_MembersInjector. Providers are kept and asked again on every get, so each
 * call yields a new presenter.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.CheckProgressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckProgressPresenter_Factory implements Factory<CheckProgressPresenter> {
  private final Provider<CheckProgressContract.Model> modelProvider;

  private final Provider<CheckProgressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Unlike the Browser and Check factories, here the Application provider comes before ImageLoader
   * and AppManager, in the fields, the constructor and create alike.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CheckProgressPresenter_Factory(
      Provider<CheckProgressContract.Model> modelProvider,
      Provider<CheckProgressContract.View> rootViewProvider,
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
  public CheckProgressPresenter get() {
    // Going through newCheckProgressPresenter keeps construction in one place. The result has null
    // helper fields until the lines below set them.
    CheckProgressPresenter instance =
        newCheckProgressPresenter(modelProvider.get(), rootViewProvider.get());
    CheckProgressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CheckProgressPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CheckProgressPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CheckProgressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Arguments are positional in the order shown, with Application fourth. Their distinct generic
   * types make a misplaced provider a compile error.
   */
  public static CheckProgressPresenter_Factory create(
      Provider<CheckProgressContract.Model> modelProvider,
      Provider<CheckProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CheckProgressPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Used by get above; called on its own, it returns a presenter whose four helper fields are
   * still null.
   */
  public static CheckProgressPresenter newCheckProgressPresenter(
      CheckProgressContract.Model model, CheckProgressContract.View rootView) {
    return new CheckProgressPresenter(model, rootView);
  }
}
