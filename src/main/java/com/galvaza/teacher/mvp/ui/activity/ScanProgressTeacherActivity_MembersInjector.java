/*
 * Injects only the presenter into ScanProgressTeacherActivity, through BaseViewActivity's
 * injector, which owns that field. The provider is read once per injectMembers call, and the
 * static create factory just calls the constructor.
 */
package com.galvaza.teacher.mvp.ui.activity;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.ScanProgressTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressTeacherActivity_MembersInjector implements MembersInjector<ScanProgressTeacherActivity> {
  private final Provider<ScanProgressTeacherPresenter> mPresenterProvider;

  public ScanProgressTeacherActivity_MembersInjector(
      Provider<ScanProgressTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanProgressTeacherActivity> create(
      Provider<ScanProgressTeacherPresenter> mPresenterProvider) {
    return new ScanProgressTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanProgressTeacherActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
