/*
 * Fills the two injected fields of a BrowserActivity. The presenter is set through the shared
 * BaseViewActivity_MembersInjector setter and the error handler through this class's own setter.
 * injectMembers takes one value from each provider per call, presenter first.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.BrowserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<BrowserPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BrowserActivity_MembersInjector(Provider<BrowserPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<BrowserPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BrowserActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // The presenter field belongs to the base activity, so the base injector's setter is reused
    // here.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BrowserActivity instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write that replaces whatever value the activity already held.
    instance.mErrorHandler = mErrorHandler;
  }
}
