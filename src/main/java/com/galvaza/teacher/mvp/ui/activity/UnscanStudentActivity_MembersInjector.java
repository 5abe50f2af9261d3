/*
 * Sets the injectable fields of an UnscanStudentActivity from three providers. The presenter goes
 * through the base activity's injector, while the layout manager and item adapter are assigned
 * directly through static helpers. create only wraps the providers, and nothing is fetched from
 * them until injectMembers runs on a given activity.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.presenter.UnscanStudentPresenter;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnscanStudentActivity_MembersInjector implements MembersInjector<UnscanStudentActivity> {
  private final Provider<UnscanStudentPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<UnscanStudentItemAdapter> mUnscanStudentItemAdapterProvider;

  public UnscanStudentActivity_MembersInjector(Provider<UnscanStudentPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<UnscanStudentItemAdapter> mUnscanStudentItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mUnscanStudentItemAdapterProvider = mUnscanStudentItemAdapterProvider;
  }

  public static MembersInjector<UnscanStudentActivity> create(Provider<UnscanStudentPresenter> mPresenterProvider, Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<UnscanStudentItemAdapter> mUnscanStudentItemAdapterProvider) {
    return new UnscanStudentActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mUnscanStudentItemAdapterProvider);
  }

  @Override
  public void injectMembers(UnscanStudentActivity instance) {
    // Each provider's get is called once per injection, in the order presenter, layout manager,
    // adapter; whether instances are shared between activities depends on how the providers are
    // scoped.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMUnscanStudentItemAdapter(instance, mUnscanStudentItemAdapterProvider.get());
  }

  /**
   * Static, so code in this package can assign the package-private field without holding an
   * injector instance.
   */
  public static void injectMLayoutManager(UnscanStudentActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMUnscanStudentItemAdapter(UnscanStudentActivity instance,
      UnscanStudentItemAdapter mUnscanStudentItemAdapter) {
    instance.mUnscanStudentItemAdapter = mUnscanStudentItemAdapter;
  }
}
