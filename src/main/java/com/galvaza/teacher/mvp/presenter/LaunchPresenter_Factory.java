/*
 * Supplies LaunchPresenter instances for Dagger. The factory stores seven providers and resolves
 * none until get(). get() builds the presenter from the model and view, then assigns the five
 * field dependencies through the static methods of LaunchPresenter_MembersInjector. create()
 * builds the factory from the providers, and newLaunchPresenter builds a presenter whose injected
 * fields are left unset.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvaza.teacher.mvp.contract.LaunchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<LaunchContract.Model> modelProvider;

  private final Provider<LaunchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The permission helper the presenter needs for requestPermission. Without it, the presenter
   * could not ask for permissions.
   */
  private final Provider<RxPermissions> mRxPermissionsProvider;

  public LaunchPresenter_Factory(Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Construction must come first so that the following static calls have an instance to write
    // into.
    LaunchPresenter instance = new LaunchPresenter(modelProvider.get(), rootViewProvider.get());
    // The five fields are filled in the same order as
    // LaunchPresenter_MembersInjector.injectMembers, and all of them are set before the presenter
    // is returned.
    LaunchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LaunchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LaunchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LaunchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LaunchPresenter_MembersInjector.injectMRxPermissions(instance, mRxPermissionsProvider.get());
    return instance;
  }

  public static LaunchPresenter_Factory create(Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new LaunchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRxPermissionsProvider);
  }

  /**
   * No field injection happens here, so mRxPermissions and the other four fields must be set
   * separately before requestPermission is used.
   */
  public static LaunchPresenter newLaunchPresenter(LaunchContract.Model model,
      LaunchContract.View rootView) {
    return new LaunchPresenter(model, rootView);
  }
}
