/*
 * Produces ScanProgressTeacherPresenter objects for Dagger from six providers. In get(), the model
 * and view providers feed newScanProgressTeacherPresenter. The resulting object then receives its
 * error handler, application, image loader and app manager through
 * ScanProgressTeacherPresenter_MembersInjector's static methods. The fields are written only after
 * construction, so the constructor cannot depend on them. create() is a static shorthand for the
 * public constructor and does nothing else.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.ScanProgressTeacherContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanProgressTeacherPresenter_Factory implements Factory<ScanProgressTeacherPresenter> {
  /**
   * The factory holds only providers; each get() draws one value from every provider.
   */
  private final Provider<ScanProgressTeacherContract.Model> modelProvider;

  private final Provider<ScanProgressTeacherContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanProgressTeacherPresenter_Factory(
      Provider<ScanProgressTeacherContract.Model> modelProvider,
      Provider<ScanProgressTeacherContract.View> rootViewProvider,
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
  public ScanProgressTeacherPresenter get() {
    // Construction needs the model and view, so they are fetched first. No instance is cached:
    // every get() call builds and injects a fresh presenter.
    ScanProgressTeacherPresenter instance =
        newScanProgressTeacherPresenter(modelProvider.get(), rootViewProvider.get());
    // Same field order as ScanProgressTeacherPresenter_MembersInjector.injectMembers(). An
    // exception in any provider abandons the partly injected presenter and propagates to the
    // caller.
    ScanProgressTeacherPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScanProgressTeacherPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScanProgressTeacherPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScanProgressTeacherPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScanProgressTeacherPresenter_Factory create(
      Provider<ScanProgressTeacherContract.Model> modelProvider,
      Provider<ScanProgressTeacherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScanProgressTeacherPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; its four framework fields remain unset until
   * someone injects them.
   */
  public static ScanProgressTeacherPresenter newScanProgressTeacherPresenter(
      ScanProgressTeacherContract.Model model, ScanProgressTeacherContract.View rootView) {
    return new ScanProgressTeacherPresenter(model, rootView);
  }
}
