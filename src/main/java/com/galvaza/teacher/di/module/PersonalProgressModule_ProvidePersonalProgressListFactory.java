/*
 * Supplies the RoleEntity list from PersonalProgressModule.providePersonalProgressList and throws
 * a NullPointerException if that method returns null. The factory keeps no per-instance state, so
 * one shared instance serves every caller.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PersonalProgressModule_ProvidePersonalProgressListFactory implements Factory<List<RoleEntity>> {
  /**
   * Stateless, so create() hands out this single object instead of allocating a new one.
   */
  private static final PersonalProgressModule_ProvidePersonalProgressListFactory INSTANCE = new PersonalProgressModule_ProvidePersonalProgressListFactory();

  @Override
  public List<RoleEntity> get() {
    return Preconditions.checkNotNull(
        PersonalProgressModule.providePersonalProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalProgressModule_ProvidePersonalProgressListFactory create() {
    return INSTANCE;
  }

  /**
   * Same null check as get(), without going through a factory object.
   */
  public static List<RoleEntity> proxyProvidePersonalProgressList() {
    return Preconditions.checkNotNull(
        PersonalProgressModule.providePersonalProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
