/*
 * Builds SwitchExamPresenter objects for Dagger from eight stored providers. Each get() call
 * constructs the presenter with a freshly fetched model and view. It then assigns the error
 * handler, application, image loader, app manager, adapter and project list through
 * SwitchExamPresenter_MembersInjector's static setters. The static create() method is a shorthand
 * constructor for the factory. newSwitchExamPresenter builds a bare presenter without any field
 * injection.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwitchExamPresenter_Factory implements Factory<SwitchExamPresenter> {
  /**
   * The first two providers supply the constructor arguments; the remaining six supply fields that
   * are set after construction.
   */
  private final Provider<SwitchExamContract.Model> modelProvider;

  private final Provider<SwitchExamContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SwitchExamAdapter> mAdapterProvider;

  private final Provider<List<ProjectEntity>> mDataProvider;

  /**
   * The constructor only keeps the providers; no provider is called until get() runs.
   */
  public SwitchExamPresenter_Factory(
      Provider<SwitchExamContract.Model> modelProvider,
      Provider<SwitchExamContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider,
      Provider<List<ProjectEntity>> mDataProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public SwitchExamPresenter get() {
    // The presenter must exist before its fields can be assigned, so construction precedes the six
    // setter calls.
    SwitchExamPresenter instance = new SwitchExamPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is queried once per get() call. The presenter is returned only after all six
    // fields have been assigned.
    SwitchExamPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SwitchExamPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SwitchExamPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SwitchExamPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SwitchExamPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    // The project list reference from the provider is stored as-is, and getExamData later refills
    // this same list object.
    SwitchExamPresenter_MembersInjector.injectMData(instance, mDataProvider.get());
    return instance;
  }

  /**
   * Returns a new factory holding the eight providers; it fetches no dependency and creates no
   * presenter.
   */
  public static SwitchExamPresenter_Factory create(
      Provider<SwitchExamContract.Model> modelProvider,
      Provider<SwitchExamContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider,
      Provider<List<ProjectEntity>> mDataProvider) {
    return new SwitchExamPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mDataProvider);
  }

  /**
   * The presenter built here has all injected fields at their defaults, so getExamData would have
   * no list, adapter or error handler until member injection runs.
   */
  public static SwitchExamPresenter newSwitchExamPresenter(
      SwitchExamContract.Model model, SwitchExamContract.View rootView) {
    return new SwitchExamPresenter(model, rootView);
  }
}
