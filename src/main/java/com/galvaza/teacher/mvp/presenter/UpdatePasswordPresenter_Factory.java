/*
 * Builds UpdatePasswordPresenter objects for Dagger from six providers. get() constructs the
 * presenter with the model and view, then sets its error handler, app manager, image loader and
 * application through UpdatePasswordPresenter_MembersInjector's static methods. The constructor
 * and create() take the framework providers in that same order, which differs from the other
 * presenter factories in this package. newUpdatePasswordPresenter() builds a presenter with no
 * field injection at all.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.UpdatePasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  /**
   * One provider per constructor argument and per injected field, each read once per get() call.
   */
  private final Provider<UpdatePasswordContract.Model> modelProvider;

  private final Provider<UpdatePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Parameter order is model, view, error handler, app manager, image loader, application. Each
   * parameter has a distinct Provider type, so a swapped argument fails to compile.
   */
  public UpdatePasswordPresenter_Factory(
      Provider<UpdatePasswordContract.Model> modelProvider,
      Provider<UpdatePasswordContract.View> rootViewProvider,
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
  public UpdatePasswordPresenter get() {
    // Calls the constructor directly instead of newUpdatePasswordPresenter(); both yield the same
    // presenter before injection.
    UpdatePasswordPresenter instance = new UpdatePasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order the providers are declared. A provider that throws leaves the
    // remaining fields unset by this call, and the exception reaches the caller.
    UpdatePasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UpdatePasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    UpdatePasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UpdatePasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UpdatePasswordPresenter_Factory create(
      Provider<UpdatePasswordContract.Model> modelProvider,
      Provider<UpdatePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new UpdatePasswordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider);
  }

  /**
   * Static route for building the presenter from a model and view alone. A caller using it must
   * inject the four framework fields itself if they are needed.
   */
  public static UpdatePasswordPresenter newUpdatePasswordPresenter(
      UpdatePasswordContract.Model model, UpdatePasswordContract.View rootView) {
    return new UpdatePasswordPresenter(model, rootView);
  }
}
