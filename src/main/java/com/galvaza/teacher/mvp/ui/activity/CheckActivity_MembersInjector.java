/*
 * Injects only the presenter into a CheckActivity, using the BaseViewActivity_MembersInjector
 * setter; each injectMembers call takes one presenter from the provider.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckActivity_MembersInjector implements MembersInjector<CheckActivity> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public CheckActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckActivity> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new CheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckActivity instance) {
    // No other CheckActivity field is injected here; its view fields are bound by
    // CheckActivity_ViewBinding.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
