/*
 * Fills the presenter and RxErrorHandler fields of an UpdatePasswordActivity from their providers.
 * The presenter is set through the base activity's injector and the error handler through a static
 * setter.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.UpdatePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<UpdatePasswordPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UpdatePasswordActivity_MembersInjector(Provider<UpdatePasswordPresenter> mPresenterProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(Provider<UpdatePasswordPresenter> mPresenterProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UpdatePasswordActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // mErrorHandler is read when inputObserver builds its subscriber, so this assignment has to
    // happen before initData runs.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(UpdatePasswordActivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
