/*
 * Produces the layout manager for the scan-progress screen by resolving the ScanProgressContract
 * View from its provider and handing it to ScanProgressModule.provideLayoutManager. A null return
 * triggers a NullPointerException with the message shown, and the static proxy method repeats the
 * call for a view already in hand.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.ScanProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanProgressModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Resolved afresh on each get(), so the view has to be obtainable whenever a layout manager is
   * requested.
   */
  private final Provider<ScanProgressContract.View> viewProvider;

  public ScanProgressModule_ProvideLayoutManagerFactory(
      Provider<ScanProgressContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressModule_ProvideLayoutManagerFactory create(
      Provider<ScanProgressContract.View> viewProvider) {
    return new ScanProgressModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      ScanProgressContract.View view) {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
