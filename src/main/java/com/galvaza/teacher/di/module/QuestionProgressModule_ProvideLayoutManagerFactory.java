/*
 * Produces the question-progress screen's RecyclerView layout manager by resolving the contract
 * View from its provider and passing it to QuestionProgressModule.provideLayoutManager, which
 * wraps the view's activity in a LinearLayoutManager. A null result raises a NullPointerException
 * with the message shown. The static proxy method performs the same call for a caller that already
 * holds the view.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.QuestionProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionProgressModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Resolved on every get(), so the view must be obtainable by the time a layout manager is
   * requested.
   */
  private final Provider<QuestionProgressContract.View> viewProvider;

  public QuestionProgressModule_ProvideLayoutManagerFactory(
      Provider<QuestionProgressContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionProgressModule_ProvideLayoutManagerFactory create(
      Provider<QuestionProgressContract.View> viewProvider) {
    return new QuestionProgressModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      QuestionProgressContract.View view) {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
