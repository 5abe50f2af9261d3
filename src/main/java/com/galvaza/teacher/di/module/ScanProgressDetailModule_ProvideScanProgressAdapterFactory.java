/*
 * Builds the scan-progress detail adapter by taking a string list from its provider and passing it
 * to ScanProgressDetailModule.provideScanProgressAdapter. get() resolves the list on every call,
 * while the static proxy method accepts a list directly; both throw a NullPointerException if the
 * module returns null.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.ui.adapter.ScanProgressDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ScanProgressDetailModule_ProvideScanProgressAdapterFactory implements Factory<ScanProgressDetailAdapter> {
  /**
   * Source of the strings for the adapter; whether successive adapters share one list depends on
   * this provider.
   */
  private final Provider<List<String>> listProvider;

  public ScanProgressDetailModule_ProvideScanProgressAdapterFactory(
      Provider<List<String>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ScanProgressDetailAdapter get() {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideScanProgressAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanProgressDetailModule_ProvideScanProgressAdapterFactory create(
      Provider<List<String>> listProvider) {
    return new ScanProgressDetailModule_ProvideScanProgressAdapterFactory(listProvider);
  }

  public static ScanProgressDetailAdapter proxyProvideScanProgressAdapter(List<String> list) {
    return Preconditions.checkNotNull(
        ScanProgressDetailModule.provideScanProgressAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
