/*
 * Builds a CheckDetailPresenter for Dagger in two stages. First the constructor takes the model
 * and view, then the six @Inject fields are set through the static setters of
 * CheckDetailPresenter_MembersInjector. Each Provider is held until get() is called, so
 * dependencies are resolved per request rather than when the factory is built.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckDetailPresenter_Factory implements Factory<CheckDetailPresenter> {
  private final Provider<CheckDetailContract.Model> modelProvider;

  private final Provider<CheckDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CheckDetailAdapter> mAdapterProvider;

  private final Provider<List<PaperRoleEntity>> mListProvider;

  public CheckDetailPresenter_Factory(
      Provider<CheckDetailContract.Model> modelProvider,
      Provider<CheckDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider,
      Provider<List<PaperRoleEntity>> mListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
  }

  /**
   * Every call asks each of the eight providers once and returns a new presenter; whether the
   * dependencies are shared across calls depends on what the providers return. Fields are set only
   * after the constructor finishes, so they are still null while BasePresenter's constructor runs.
   */
  @Override
  public CheckDetailPresenter get() {
    CheckDetailPresenter instance =
        new CheckDetailPresenter(modelProvider.get(), rootViewProvider.get());
    CheckDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CheckDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CheckDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CheckDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CheckDetailPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    CheckDetailPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order: model, view,
   * error handler, application, image loader, app manager, adapter, list.
   */
  public static CheckDetailPresenter_Factory create(
      Provider<CheckDetailContract.Model> modelProvider,
      Provider<CheckDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider,
      Provider<List<PaperRoleEntity>> mListProvider) {
    return new CheckDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
  }

  /**
   * Runs only the constructor, so none of the six injected fields is set. getData reads
   * mErrorHandler, mAdapter and mList, so they must be injected, for example with
   * CheckDetailPresenter_MembersInjector, before it is called.
   */
  public static CheckDetailPresenter newCheckDetailPresenter(
      CheckDetailContract.Model model, CheckDetailContract.View rootView) {
    return new CheckDetailPresenter(model, rootView);
  }
}
