/*
 * Yields the List<String> from UnscanStudentModule.provideLists, null-checked with a
 * NullPointerException.
 */
package com.galvaza.teacher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UnscanStudentModule_ProvideListsFactory implements Factory<List<String>> {
  private static final UnscanStudentModule_ProvideListsFactory INSTANCE =
      new UnscanStudentModule_ProvideListsFactory();

  /**
   * Returns a new empty ArrayList on every call, since provideLists builds one each time.
   */
  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideLists(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnscanStudentModule_ProvideListsFactory create() {
    return INSTANCE;
  }

  public static List<String> proxyProvideLists() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideLists(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
