/*
 * Builds fully populated HomePagePresenter instances for Dagger. The constructor only stores the
 * eight providers, and nothing is resolved until get() is called. get() passes the model and view
 * to the presenter constructor, then sets the six remaining fields through the static inject
 * methods of HomePagePresenter_MembersInjector. Because of this, the factory and the members
 * injector assign those fields in the same way.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  /**
   * Only modelProvider and rootViewProvider feed the presenter constructor; the other six
   * providers fill fields after construction.
   */
  private final Provider<HomePageContract.Model> modelProvider;

  private final Provider<HomePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HomePageAdapter> mAdapterProvider;

  private final Provider<List<PaperEntity>> mDataProvider;

  /**
   * Only stores the providers and calls none of them, so a binding that fails surfaces at get()
   * time, not here.
   */
  public HomePagePresenter_Factory(Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HomePageAdapter> mAdapterProvider, Provider<List<PaperEntity>> mDataProvider) {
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
  public HomePagePresenter get() {
    // The presenter must exist before its fields can be assigned, so construction comes first.
    // Each provider is asked for its value at this moment, so a new get() call may receive new
    // instances, depending on the binding.
    HomePagePresenter instance = new HomePagePresenter(modelProvider.get(), rootViewProvider.get());
    // All six fields are assigned before the instance is returned, so code that receives it from
    // this factory never sees them unset by injection.
    HomePagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomePagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    HomePagePresenter_MembersInjector.injectMData(instance, mDataProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same eight providers in the
   * same order.
   */
  public static HomePagePresenter_Factory create(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HomePageAdapter> mAdapterProvider, Provider<List<PaperEntity>> mDataProvider) {
    return new HomePagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataProvider);
  }

  /**
   * Builds a presenter from ready values without touching its six injected fields. Those must be
   * set separately, for example through HomePagePresenter_MembersInjector.injectMembers.
   */
  public static HomePagePresenter newHomePagePresenter(HomePageContract.Model model,
      HomePageContract.View rootView) {
    return new HomePagePresenter(model, rootView);
  }
}
