/*
 * Fills the presenter field of a CheckProgressActivity from a Dagger provider. The constructor and
 * create only store the provider; no presenter is fetched until injectMembers runs.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.CheckProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckProgressActivity_MembersInjector implements MembersInjector<CheckProgressActivity> {
  private final Provider<CheckProgressPresenter> mPresenterProvider;

  public CheckProgressActivity_MembersInjector(
      Provider<CheckProgressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckProgressActivity> create(
      Provider<CheckProgressPresenter> mPresenterProvider) {
    return new CheckProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckProgressActivity instance) {
    // Each call takes whatever instance the provider yields and writes it through the base
    // activity's injector, because the presenter field belongs to BaseViewActivity.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
