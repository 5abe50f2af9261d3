/*
 * Dagger members injector that fills a TeacherProgressFragment's presenter, layout manager and
 * adapter from three providers. Each injectMembers call asks every provider for a fresh get(), so
 * whether instances are shared depends on how each provider is scoped. The presenter goes through
 * the base fragment's injector, and the other two go through the static helpers here, which assign
 * the fragment's fields directly.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galvaza.teacher.mvp.presenter.TeacherProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherProgressFragment_MembersInjector implements MembersInjector<TeacherProgressFragment> {
  private final Provider<TeacherProgressPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<TeacherProgressAdapter> mAdapterProvider;

  public TeacherProgressFragment_MembersInjector(
      Provider<TeacherProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TeacherProgressAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TeacherProgressFragment> create(
      Provider<TeacherProgressPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<TeacherProgressAdapter> mAdapterProvider) {
    return new TeacherProgressFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TeacherProgressFragment instance) {
    // The presenter field belongs to the base fragment, so its base injector sets it. None of the
    // three assignments reads another, so their order carries no dependency.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so generated component code can set the field without building an injector. It writes
   * the fragment's field directly, so that field must stay non-private.
   */
  public static void injectMLayoutManager(
      TeacherProgressFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      TeacherProgressFragment instance, TeacherProgressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
