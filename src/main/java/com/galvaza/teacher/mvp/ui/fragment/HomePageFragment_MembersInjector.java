/*
 * Fills a HomePageFragment's injected fields from four providers. The presenter is set through the
 * shared base-fragment injector, and the error handler, layout manager and adapter are written
 * straight into the fragment's non-private fields. Each injectMembers call asks every provider for
 * a value, so whether instances are shared depends on how those providers are scoped.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galvaza.teacher.mvp.presenter.HomePagePresenter;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;
  private final Provider<HomePageAdapter> mAdapterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<HomePageAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory; the same as calling the constructor with the four providers.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<HomePageAdapter> mAdapterProvider) {
    return new HomePageFragment_MembersInjector(mPresenterProvider, mErrorHandlerProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // The presenter field belongs to the base fragment, so its own injector sets it before the
    // fields declared in this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static setters assign fields directly, which is why the matching fragment fields cannot
   * be private.
   */
  public static void injectMErrorHandler(HomePageFragment instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMLayoutManager(HomePageFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(HomePageFragment instance, HomePageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
