/*
 * Builds the UnscanStudentItemAdapter by taking a List<String> from an injected provider and
 * passing it to UnscanStudentModule.provideUnscanStudentItemAdapter. A null result fails here with
 * a NullPointerException instead of being injected.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory
    implements Factory<UnscanStudentItemAdapter> {
  /**
   * Source of the string list; get consults it on every call.
   */
  private final Provider<List<String>> listProvider;

  public UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory(
      Provider<List<String>> listProvider) {
    this.listProvider = listProvider;
  }

  /**
   * Creates a new adapter on every call because provideUnscanStudentItemAdapter constructs one
   * each time it runs.
   */
  @Override
  public UnscanStudentItemAdapter get() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideUnscanStudentItemAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory create(
      Provider<List<String>> listProvider) {
    return new UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory(listProvider);
  }

  /**
   * Same construction and null check as get for a caller that already holds the list.
   */
  public static UnscanStudentItemAdapter proxyProvideUnscanStudentItemAdapter(List<String> list) {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideUnscanStudentItemAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
