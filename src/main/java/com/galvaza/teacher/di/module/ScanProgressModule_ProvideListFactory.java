/*
 * Wraps ScanProgressModule.provideList as a Factory of string lists and throws a
 * NullPointerException if it returns null. Stateless, so create() always returns the single
 * instance below.
 */
package com.galvaza.teacher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ScanProgressModule_ProvideListFactory implements Factory<List<String>> {
  private static final ScanProgressModule_ProvideListFactory INSTANCE = new ScanProgressModule_ProvideListFactory();

  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressModule_ProvideListFactory create() {
    return INSTANCE;
  }

  /**
   * Direct call with the same null check, for callers that need no factory object.
   */
  public static List<String> proxyProvideList() {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
