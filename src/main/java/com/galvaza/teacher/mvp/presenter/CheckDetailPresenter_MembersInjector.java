/*
 * Sets the six @Inject fields of a CheckDetailPresenter that has already been constructed, using
 * Dagger providers. injectMembers pulls one value from each provider and passes it to one static
 * setter per field. CheckDetailPresenter_Factory calls those same setters directly after it
 * constructs the presenter. The setters assign the fields directly, which compiles only because
 * the injector is in the presenter's package and the fields are not private.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckDetailPresenter_MembersInjector implements MembersInjector<CheckDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CheckDetailAdapter> mAdapterProvider;

  private final Provider<List<PaperRoleEntity>> mListProvider;

  /**
   * Providers are stored without being called; each injectMembers call runs get() on every one of
   * them again.
   */
  public CheckDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider,
      Provider<List<PaperRoleEntity>> mListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
  }

  public static MembersInjector<CheckDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider,
      Provider<List<PaperRoleEntity>> mListProvider) {
    return new CheckDetailPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
  }

  /**
   * Assigns every field and overwrites anything already set, so calling it twice on one presenter
   * replaces its adapter and list with whatever the providers return then.
   */
  @Override
  public void injectMembers(CheckDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMList(instance, mListProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null leaves that dependency
   * unset.
   */
  public static void injectMErrorHandler(CheckDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CheckDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CheckDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CheckDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(CheckDetailPresenter instance, CheckDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The list set here is the one getData clears and refills in place; the adapter reflects those
   * changes only if it reads this same instance.
   */
  public static void injectMList(CheckDetailPresenter instance, List<PaperRoleEntity> mList) {
    instance.mList = mList;
  }
}
