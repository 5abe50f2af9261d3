/*
 * Fills the injectable fields of a ScanProgressActivity from three providers passed in at
 * construction. injectMembers takes one instance from each provider and writes it into the
 * activity. The presenter goes through BaseViewActivity's injector, because that field is declared
 * in the base class. The layout manager and adapter go through the static setters below. Those
 * setters assign package-visible fields directly, so they also work when called on their own.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.ScanProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressActivity_MembersInjector implements MembersInjector<ScanProgressActivity> {
  private final Provider<ScanProgressPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<ScanProgressAdapter> mAdapterProvider;

  public ScanProgressActivity_MembersInjector(
      Provider<ScanProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ScanProgressAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ScanProgressActivity> create(
      Provider<ScanProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ScanProgressAdapter> mAdapterProvider) {
    return new ScanProgressActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  /**
   * Every call runs get() on each provider again. Whether two activities end up sharing a
   * presenter, layout manager or adapter therefore depends on how the providers are scoped, not on
   * this class.
   */
  @Override
  public void injectMembers(ScanProgressActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      ScanProgressActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(ScanProgressActivity instance, ScanProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
