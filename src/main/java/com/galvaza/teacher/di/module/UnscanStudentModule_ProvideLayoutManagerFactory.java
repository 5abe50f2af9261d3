/*
 * Supplies the UnscanStudent screen's layout manager by taking the contract view from an injected
 * provider and calling UnscanStudentModule.provideLayoutManager, which wraps the view's activity
 * in a LinearLayoutManager. A null result is turned into a NullPointerException with the given
 * message.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.UnscanStudentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnscanStudentModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  /**
   * Queried on every get, so the view must be available whenever a layout manager is requested.
   */
  private final Provider<UnscanStudentContract.View> viewProvider;

  public UnscanStudentModule_ProvideLayoutManagerFactory(
      Provider<UnscanStudentContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Builds a new LinearLayoutManager on each call because provideLayoutManager creates one every
   * time.
   */
  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnscanStudentModule_ProvideLayoutManagerFactory create(
      Provider<UnscanStudentContract.View> viewProvider) {
    return new UnscanStudentModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Same null-checked call as get for a caller that already holds the view.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      UnscanStudentContract.View view) {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
