/*
 * Produces the exam-switching screen's layout manager by resolving the SwitchExamContract View and
 * passing it to SwitchExamModule.provideLayoutManager, which casts it to SwitchExamActivity and
 * builds a LinearLayoutManager on it. A null result becomes a NullPointerException, and the static
 * proxy method runs the same path with a view passed in.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.SwitchExamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchExamModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Must yield a SwitchExamActivity, or the module's cast fails when get() runs.
   */
  private final Provider<SwitchExamContract.View> viewProvider;

  public SwitchExamModule_ProvideLayoutManagerFactory(
      Provider<SwitchExamContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SwitchExamModule_ProvideLayoutManagerFactory create(
      Provider<SwitchExamContract.View> viewProvider) {
    return new SwitchExamModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      SwitchExamContract.View view) {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
