/*
 * Dagger members injector for BaseViewActivity: it holds a presenter provider, and each
 * injectMembers call takes a presenter from it and assigns it directly to the activity's
 * mPresenter field through this class's own static setter.
 */
package com.galvaza.teacher.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseViewActivity 的成员注入器
 */
@SuppressWarnings("all")
public final class BaseViewActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseViewActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseViewActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseViewActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseViewActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseViewActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the value exactly as
   * given, null included.
   */
  public static <P extends IPresenter> void injectMPresenter(
      BaseViewActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
