/*
 * Builds a TeacherProgressPresenter for Dagger from eight providers. get() first constructs the
 * presenter with the model and view, then sets six fields through the static setters of
 * TeacherProgressPresenter_MembersInjector. Each call to get() asks every provider once and
 * returns a new presenter, so any sharing of instances comes from the providers, not from this
 * factory. Construction must come before injection because the setters write fields of an instance
 * that has to exist already.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeacherProgressPresenter_Factory implements Factory<TeacherProgressPresenter> {
  /**
   * These two providers feed the constructor; the other six feed field injection after
   * construction.
   */
  private final Provider<TeacherProgressContract.Model> modelProvider;

  private final Provider<TeacherProgressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TeacherProgressAdapter> mAdapterProvider;

  private final Provider<List<RoleEntity>> mDataProvider;

  public TeacherProgressPresenter_Factory(Provider<TeacherProgressContract.Model> modelProvider,
      Provider<TeacherProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<TeacherProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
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
  public TeacherProgressPresenter get() {
    // The constructor arguments are resolved first and the fields are set afterwards, so inside
    // the constructor body mErrorHandler, mAdapter and the other injected fields are still null.
    TeacherProgressPresenter instance = new TeacherProgressPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter only assigns a field, so this order matters only for the sequence in which the
    // providers are asked.
    TeacherProgressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TeacherProgressPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TeacherProgressPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TeacherProgressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TeacherProgressPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    TeacherProgressPresenter_MembersInjector.injectMData(instance, mDataProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get() is
   * called.
   */
  public static TeacherProgressPresenter_Factory create(
      Provider<TeacherProgressContract.Model> modelProvider,
      Provider<TeacherProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<TeacherProgressAdapter> mAdapterProvider,
      Provider<List<RoleEntity>> mDataProvider) {
    return new TeacherProgressPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mDataProvider);
  }

  /**
   * Unlike get(), this sets none of the six injected fields; they stay null until a members
   * injector fills them.
   */
  public static TeacherProgressPresenter newTeacherProgressPresenter(
      TeacherProgressContract.Model model, TeacherProgressContract.View rootView) {
    return new TeacherProgressPresenter(model, rootView);
  }
}
