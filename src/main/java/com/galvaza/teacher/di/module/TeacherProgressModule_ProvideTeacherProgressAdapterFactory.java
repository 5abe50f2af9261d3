/*
 * Builds the TeacherProgressAdapter by taking a list of RoleEntity from an injected provider and
 * handing it to TeacherProgressModule.provideTeacherProgressAdapter. A null result is rejected
 * with a NullPointerException before it can be injected, so callers can rely on a non-null
 * adapter.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TeacherProgressModule_ProvideTeacherProgressAdapterFactory
    implements Factory<TeacherProgressAdapter> {
  private final Provider<List<RoleEntity>> listProvider;

  public TeacherProgressModule_ProvideTeacherProgressAdapterFactory(
      Provider<List<RoleEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  /**
   * Fetches the list from listProvider on each call, so the adapter gets whatever list that
   * provider yields at that moment.
   */
  @Override
  public TeacherProgressAdapter get() {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideTeacherProgressAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherProgressModule_ProvideTeacherProgressAdapterFactory create(
      Provider<List<RoleEntity>> listProvider) {
    return new TeacherProgressModule_ProvideTeacherProgressAdapterFactory(listProvider);
  }

  /**
   * Applies the same null check as get to a list the caller passes in directly.
   */
  public static TeacherProgressAdapter proxyProvideTeacherProgressAdapter(List<RoleEntity> list) {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideTeacherProgressAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
