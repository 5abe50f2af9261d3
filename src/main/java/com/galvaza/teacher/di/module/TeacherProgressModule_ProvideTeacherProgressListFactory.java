/*
 * Hands out the RoleEntity list from TeacherProgressModule.provideTeacherProgressList, which needs
 * no inputs, and rejects a null result with a NullPointerException.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TeacherProgressModule_ProvideTeacherProgressListFactory
    implements Factory<List<RoleEntity>> {
  /**
   * A single shared instance serves every create call, which works because this factory has no
   * fields to configure.
   */
  private static final TeacherProgressModule_ProvideTeacherProgressListFactory INSTANCE =
      new TeacherProgressModule_ProvideTeacherProgressListFactory();

  @Override
  public List<RoleEntity> get() {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideTeacherProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherProgressModule_ProvideTeacherProgressListFactory create() {
    return INSTANCE;
  }

  /**
   * Calls the module directly each time and applies the same null check as get.
   */
  public static List<RoleEntity> proxyProvideTeacherProgressList() {
    return Preconditions.checkNotNull(
        TeacherProgressModule.provideTeacherProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
