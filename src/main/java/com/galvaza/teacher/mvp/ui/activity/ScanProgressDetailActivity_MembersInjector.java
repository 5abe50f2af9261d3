/*
 * Populates a ScanProgressDetailActivity from three providers. The presenter is handed to
 * BaseViewActivity's injector, which owns that field. The layout manager and adapter are assigned
 * through the static setters here. injectMembers requests each dependency once per call, in a
 * fixed order: presenter, then layout manager, then adapter. create is a static factory that does
 * the same thing as the constructor.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.ScanProgressDetailPresenter;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanProgressDetailActivity_MembersInjector implements MembersInjector<ScanProgressDetailActivity> {
  private final Provider<ScanProgressDetailPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<ScanProgressDetailAdapter> mAdapterProvider;

  public ScanProgressDetailActivity_MembersInjector(
      Provider<ScanProgressDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ScanProgressDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ScanProgressDetailActivity> create(
      Provider<ScanProgressDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<ScanProgressDetailAdapter> mAdapterProvider) {
    return new ScanProgressDetailActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  /**
   * Each provider's get() runs on every call. A provider that is not scoped to a single instance
   * yields new objects for each injected activity.
   */
  @Override
  public void injectMembers(ScanProgressDetailActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The static setter writes the package-visible field directly, so the field cannot be private.
   * Calling it after initData has configured the RecyclerView would not update the view.
   */
  public static void injectMLayoutManager(
      ScanProgressDetailActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      ScanProgressDetailActivity instance, ScanProgressDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
