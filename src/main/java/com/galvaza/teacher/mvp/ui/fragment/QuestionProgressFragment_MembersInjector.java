/*
 * Fills a QuestionProgressFragment's three injected fields from Dagger providers. The presenter
 * goes through the shared base-fragment injector, and the LayoutManager and adapter are written
 * directly. Each injectMembers call asks every provider for a value, so whether fragments share
 * instances depends on the providers' scopes.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galvaza.teacher.mvp.presenter.QuestionProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionProgressFragment_MembersInjector implements MembersInjector<QuestionProgressFragment> {
  private final Provider<QuestionProgressPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<QuestionProgressAdapter> mAdapterProvider;

  public QuestionProgressFragment_MembersInjector(
      Provider<QuestionProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Factory that only passes the three providers to the constructor; no provider is called until
   * injectMembers.
   */
  public static MembersInjector<QuestionProgressFragment> create(
      Provider<QuestionProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<QuestionProgressAdapter> mAdapterProvider) {
    return new QuestionProgressFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(QuestionProgressFragment instance) {
    // The presenter field lives in the base fragment, so its own injector sets it. The order is
    // presenter, then layout manager, then adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(QuestionProgressFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    // A direct field write works because the field is package-private and this class shares its
    // package.
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(QuestionProgressFragment instance,
      QuestionProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
