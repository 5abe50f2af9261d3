/*
 * Produces the layout manager for the scan-progress detail screen by resolving the contract View
 * from its provider and passing it to ScanProgressDetailModule.provideLayoutManager. Each get()
 * call invokes that method again, and a null return becomes a NullPointerException carrying the
 * message below. The static proxy method runs the same call with a view supplied directly.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanProgressDetailModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Queried on each get(); the view it yields is the only input handed to the module method.
   */
  private final Provider<ScanProgressDetailContract.View> viewProvider;

  public ScanProgressDetailModule_ProvideLayoutManagerFactory(
      Provider<ScanProgressDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressDetailModule_ProvideLayoutManagerFactory create(
      Provider<ScanProgressDetailContract.View> viewProvider) {
    return new ScanProgressDetailModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      ScanProgressDetailContract.View view) {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
