/*
 * Builds SwitchExamAdapter instances by resolving a ProjectEntity list from its provider and
 * passing it to SwitchExamModule.provideCollectAdapter, which wraps the list in a new adapter. A
 * null result throws a NullPointerException; the static proxy method does the same work for a list
 * the caller already holds.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SwitchExamModule_ProvideCollectAdapterFactory implements Factory<SwitchExamAdapter> {
  /**
   * Asked for the list on every get() call; this factory adds no caching of its own.
   */
  private final Provider<List<ProjectEntity>> listProvider;

  public SwitchExamModule_ProvideCollectAdapterFactory(Provider<List<ProjectEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SwitchExamAdapter get() {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideCollectAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SwitchExamModule_ProvideCollectAdapterFactory create(
      Provider<List<ProjectEntity>> listProvider) {
    return new SwitchExamModule_ProvideCollectAdapterFactory(listProvider);
  }

  public static SwitchExamAdapter proxyProvideCollectAdapter(List<ProjectEntity> list) {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideCollectAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
