/*
 * Yields the UnscanStudentEntity list from UnscanStudentModule.provideList and throws a
 * NullPointerException if it returns null.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.UnscanStudentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UnscanStudentModule_ProvideListFactory
    implements Factory<List<UnscanStudentEntity>> {
  /**
   * One shared instance is enough since the factory holds no state.
   */
  private static final UnscanStudentModule_ProvideListFactory INSTANCE =
      new UnscanStudentModule_ProvideListFactory();

  /**
   * provideList makes a new ArrayList each time, so each call returns a separate empty list.
   */
  @Override
  public List<UnscanStudentEntity> get() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnscanStudentModule_ProvideListFactory create() {
    return INSTANCE;
  }

  public static List<UnscanStudentEntity> proxyProvideList() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
