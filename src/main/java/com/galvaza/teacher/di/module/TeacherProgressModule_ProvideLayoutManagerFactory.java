/*
 * Supplies the teacher progress screen's RecyclerView layout manager by pulling the contract view
 * from an injected provider and passing it to TeacherProgressModule.provideLayoutManager. Each
 * result goes through Preconditions.checkNotNull, so a null from the module fails here with a
 * NullPointerException carrying the given message instead of reaching the list.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.TeacherProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeacherProgressModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<TeacherProgressContract.View> viewProvider;

  public TeacherProgressModule_ProvideLayoutManagerFactory(
      Provider<TeacherProgressContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Asks viewProvider for the view on every call and keeps no result, so any reuse of the layout
   * manager depends on the caller.
   */
  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherProgressModule_ProvideLayoutManagerFactory create(
      Provider<TeacherProgressContract.View> viewProvider) {
    return new TeacherProgressModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Does the same null-checked call as get for callers that already hold the view and have no
   * provider.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      TeacherProgressContract.View view) {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
