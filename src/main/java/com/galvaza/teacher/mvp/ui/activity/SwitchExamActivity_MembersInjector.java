/*
 * Fills a SwitchExamActivity from three providers. The presenter is written through
 * BaseViewActivity's injector because that field belongs to the base class. The layout manager and
 * adapter are written through the static setters here. Each injectMembers call draws one instance
 * from every provider, in the order presenter, layout manager, adapter. The static setters assign
 * package-visible fields directly and can be used independently.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.SwitchExamPresenter;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchExamActivity_MembersInjector implements MembersInjector<SwitchExamActivity> {
  private final Provider<SwitchExamPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<SwitchExamAdapter> mAdapterProvider;

  public SwitchExamActivity_MembersInjector(
      Provider<SwitchExamPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SwitchExamActivity> create(
      Provider<SwitchExamPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SwitchExamAdapter> mAdapterProvider) {
    return new SwitchExamActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  /**
   * Sharing of the adapter or presenter across activities depends entirely on how each provider's
   * get() is scoped.
   */
  @Override
  public void injectMembers(SwitchExamActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      SwitchExamActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(SwitchExamActivity instance, SwitchExamAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
