/*
 * Sets the six @Inject fields of a TeacherProgressPresenter that already exists. injectMembers
 * pulls one value from each provider and passes it to the matching static setter.
 * TeacherProgressPresenter_Factory calls the same static setters right after construction, so both
 * paths assign the fields in the same way. The setters write the fields directly, so those fields
 * must be visible from this package, and each call overwrites any value already there.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeacherProgressPresenter_MembersInjector implements MembersInjector<TeacherProgressPresenter> {
  /**
   * get() is called on each injectMembers call, so a provider that is not scoped hands out a fresh
   * instance every time.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TeacherProgressAdapter> mAdapterProvider;

  private final Provider<List<RoleEntity>> mDataProvider;

  public TeacherProgressPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<TeacherProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  /**
   * Returns the injector as the Dagger interface type; the providers are stored but not called
   * here.
   */
  public static MembersInjector<TeacherProgressPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<TeacherProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    return new TeacherProgressPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataProvider);
  }

  @Override
  public void injectMembers(TeacherProgressPresenter instance) {
    // Fields are assigned one after another, so if a provider throws, the fields before it are
    // already set and the later ones are left untouched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMData(instance, mDataProvider.get());
  }

  public static void injectMErrorHandler(TeacherProgressPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain assignment with no null check: a null argument is stored as given.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TeacherProgressPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TeacherProgressPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TeacherProgressPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(TeacherProgressPresenter instance,
      TeacherProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The list reference itself is stored, not a copy, so changes made through either reference are
   * visible through both.
   */
  public static void injectMData(TeacherProgressPresenter instance, List<RoleEntity> mData) {
    instance.mData = mData;
  }
}
