/*
 * Fills a MarkProgressFragment's injected fields from three providers. The presenter goes through
 * the base-fragment injector, and the layout manager and adapter are written straight into the
 * fragment's non-private fields. Each injectMembers call asks every provider for a new value.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galvaza.teacher.mvp.presenter.MarkProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkProgressFragment_MembersInjector implements MembersInjector<MarkProgressFragment> {
  private final Provider<MarkProgressPresenter> mPresenterProvider;
  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;
  private final Provider<MarkProgressAdapter> mAdapterProvider;

  public MarkProgressFragment_MembersInjector(
      Provider<MarkProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<MarkProgressAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MarkProgressFragment> create(
      Provider<MarkProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<MarkProgressAdapter> mAdapterProvider) {
    // Static factory; the same as calling the constructor with the three providers.
    return new MarkProgressFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MarkProgressFragment instance) {
    // The presenter field is declared in the base fragment, so its injector sets it first.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Direct field assignment is why mLayoutManager and mAdapter in the fragment must not be
   * private.
   */
  public static void injectMLayoutManager(
      MarkProgressFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(MarkProgressFragment instance, MarkProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
