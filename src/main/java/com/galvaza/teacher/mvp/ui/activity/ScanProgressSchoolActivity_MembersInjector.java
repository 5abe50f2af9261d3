/*
 * Injects only the presenter into ScanProgressSchoolActivity, since that activity declares no
 * @Inject fields of its own. The call goes through BaseViewActivity's injector because the field
 * lives in the base class. Each injectMembers call takes one get() from the provider, and create
 * builds the same object as the constructor.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.ScanProgressSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressSchoolActivity_MembersInjector implements MembersInjector<ScanProgressSchoolActivity> {
  private final Provider<ScanProgressSchoolPresenter> mPresenterProvider;

  public ScanProgressSchoolActivity_MembersInjector(
      Provider<ScanProgressSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanProgressSchoolActivity> create(
      Provider<ScanProgressSchoolPresenter> mPresenterProvider) {
    return new ScanProgressSchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanProgressSchoolActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
