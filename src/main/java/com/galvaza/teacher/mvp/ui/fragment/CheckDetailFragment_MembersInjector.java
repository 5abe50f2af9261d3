/*
 * Fills a CheckDetailFragment's injected fields from three providers. injectMembers calls get on
 * each provider once per fragment. It sets the presenter through the base fragment's injector,
 * then assigns the layout manager and adapter directly to the fragment's package-visible fields.
 * Whether each get returns a shared or a new object depends on how the providers are scoped.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galvaza.teacher.mvp.presenter.CheckDetailPresenter;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckDetailFragment_MembersInjector implements MembersInjector<CheckDetailFragment> {
  private final Provider<CheckDetailPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<CheckDetailAdapter> mAdapterProvider;

  public CheckDetailFragment_MembersInjector(
      Provider<CheckDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CheckDetailFragment> create(
      Provider<CheckDetailPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<CheckDetailAdapter> mAdapterProvider) {
    return new CheckDetailFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CheckDetailFragment instance) {
    // The presenter goes first, then the layout manager and adapter; each is fetched at injection
    // time, not when this injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      CheckDetailFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(CheckDetailFragment instance, CheckDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
