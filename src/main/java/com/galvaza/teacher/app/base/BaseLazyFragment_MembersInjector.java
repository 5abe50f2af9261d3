/*
 * Dagger members injector that fills in a BaseLazyFragment's presenter: create wraps a presenter
 * provider, and injectMembers takes an instance from it and passes it to the base fragment
 * injector's static setter.
 */
package com.galvaza.teacher.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseLazyFragment 的成员注入器
 */
@SuppressWarnings("all")
public final class BaseLazyFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseLazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseLazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseLazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseLazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLazyFragment<P> instance) {
    // The setter belongs to BaseFragment_MembersInjector, so the lazy fragment is handed in as a
    // base fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
