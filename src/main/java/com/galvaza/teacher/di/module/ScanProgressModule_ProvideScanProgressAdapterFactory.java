/*
 * Builds ScanProgressAdapter instances by resolving a string list from its provider and passing it
 * to ScanProgressModule.provideScanProgressAdapter. Each get() performs both steps again, and a
 * null adapter becomes a NullPointerException; the static proxy method skips the provider and
 * takes the list as an argument.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.ui.adapter.ScanProgressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ScanProgressModule_ProvideScanProgressAdapterFactory implements Factory<ScanProgressAdapter> {
  /**
   * Input list for each adapter, asked for again on every get() call.
   */
  private final Provider<List<String>> listProvider;

  public ScanProgressModule_ProvideScanProgressAdapterFactory(
      Provider<List<String>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ScanProgressAdapter get() {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideScanProgressAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressModule_ProvideScanProgressAdapterFactory create(
      Provider<List<String>> listProvider) {
    return new ScanProgressModule_ProvideScanProgressAdapterFactory(listProvider);
  }

  public static ScanProgressAdapter proxyProvideScanProgressAdapter(List<String> list) {
    return Preconditions.checkNotNull(
        ScanProgressModule.provideScanProgressAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
