/*
 * Sets the six injectable fields on an already-built SwitchExamPresenter. injectMembers pulls one
 * value from each stored provider and passes it to the matching static setter.
 * SwitchExamPresenter_Factory.get() calls these same setters directly, so a presenter ends up with
 * the same field assignments whichever path fills it. The model and view are left to the
 * constructor.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwitchExamPresenter_MembersInjector implements MembersInjector<SwitchExamPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<SwitchExamAdapter> mAdapterProvider;

  private final Provider<List<ProjectEntity>> mDataProvider;

  /**
   * Only stores the providers; fetching happens later, inside injectMembers.
   */
  public SwitchExamPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider,
      Provider<List<ProjectEntity>> mDataProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  /**
   * Builds a new injector from the providers and returns it through the MembersInjector interface.
   */
  public static MembersInjector<SwitchExamPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider,
      Provider<List<ProjectEntity>> mDataProvider) {
    return new SwitchExamPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mDataProvider);
  }

  /**
   * Every call fetches new values and overwrites all six fields, including mData and mAdapter,
   * which getExamData relies on.
   */
  @Override
  public void injectMembers(SwitchExamPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMData(instance, mDataProvider.get());
  }

  /**
   * Plain assignment with no null check; a null argument simply leaves the field null.
   */
  public static void injectMErrorHandler(
      SwitchExamPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SwitchExamPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SwitchExamPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Assigns the presenter's mAppManager field directly, the same way as the other setters.
   */
  public static void injectMAppManager(SwitchExamPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter is stored by reference, and getExamData later refreshes this same adapter.
   */
  public static void injectMAdapter(SwitchExamPresenter instance, SwitchExamAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the given list object itself, so the presenter's in-place refill of mData acts on
   * exactly this list.
   */
  public static void injectMData(SwitchExamPresenter instance, List<ProjectEntity> mData) {
    instance.mData = mData;
  }
}
