/*
 * Sets the six injectable fields of a HomePagePresenter that already exists. injectMembers reads
 * each provider once, in a fixed order, and hands the value to a static inject method that writes
 * the presenter's package-visible field directly. HomePagePresenter_Factory.get() calls the same
 * static methods, so both paths assign the fields identically. Nothing here constructs the
 * presenter, so its model and view must already come from the constructor.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePagePresenter_MembersInjector implements MembersInjector<HomePagePresenter> {
  /**
   * Providers are held unresolved; values are fetched only inside injectMembers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HomePageAdapter> mAdapterProvider;

  private final Provider<List<PaperEntity>> mDataProvider;

  public HomePagePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<HomePageAdapter> mAdapterProvider,
      Provider<List<PaperEntity>> mDataProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDataProvider = mDataProvider;
  }

  /**
   * Static entry point that wraps the six providers in a new injector, with the same parameter
   * order as the constructor.
   */
  public static MembersInjector<HomePagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HomePageAdapter> mAdapterProvider, Provider<List<PaperEntity>> mDataProvider) {
    return new HomePagePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataProvider);
  }

  /**
   * Each call queries every provider again and overwrites all six fields, so injecting the same
   * presenter twice replaces its earlier values.
   */
  @Override
  public void injectMembers(HomePagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMData(instance, mDataProvider.get());
  }

  /**
   * Direct field assignment, possible because the presenter's fields are visible within this
   * package. There is no null check, so a null argument is stored as is.
   */
  public static void injectMErrorHandler(HomePagePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomePagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HomePagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(HomePagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(HomePagePresenter instance, HomePageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The presenter keeps the list reference it is given, not a copy, so later changes through that
   * reference are visible to the presenter.
   */
  public static void injectMData(HomePagePresenter instance, List<PaperEntity> mData) {
    instance.mData = mData;
  }
}
