/*
 * Exposes ScanProgressDetailModule.provideList as a Factory of string lists, rejecting a null
 * result with a NullPointerException. It holds no fields, so one instance is shared through
 * create().
 */
package com.galvaza.teacher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ScanProgressDetailModule_ProvideListFactory implements Factory<List<String>> {
  private static final ScanProgressDetailModule_ProvideListFactory INSTANCE = new ScanProgressDetailModule_ProvideListFactory();

  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressDetailModule_ProvideListFactory create() {
    return INSTANCE;
  }

  /**
   * Calls the module method directly, with the same null check as get().
   */
  public static List<String> proxyProvideList() {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
