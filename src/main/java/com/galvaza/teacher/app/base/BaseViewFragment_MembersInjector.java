/*
 * Dagger members injector for BaseViewFragment: on each injectMembers call it takes a presenter
 * from the stored provider and sets it through the base fragment injector's static setter.
 */
package com.galvaza.teacher.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseViewFragment 的成员注入器
 */
@SuppressWarnings("all")
public final class BaseViewFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseViewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseViewFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseViewFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseViewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseViewFragment<P> instance) {
      // get() is called once per injection, so whether fragments share a presenter depends on the
      // provider's scope.
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
