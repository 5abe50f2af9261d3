/*
 * Injects only MainActivity's presenter. injectMembers gets a MainPresenter from the stored
 * provider and passes it to the BaseViewActivity injector, which assigns the presenter field. No
 * field declared in MainActivity itself is injected.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
