/*
 * Supplies the ProjectEntity list from SwitchExamModule.provideCollectList, which creates a new
 * empty ArrayList each time, so this factory alone does not share lists between calls. A null
 * check enforces the non-nullable binding.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.ProjectEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SwitchExamModule_ProvideCollectListFactory implements Factory<List<ProjectEntity>> {
  /**
   * The factory has no fields, so create() reuses this one object.
   */
  private static final SwitchExamModule_ProvideCollectListFactory INSTANCE = new SwitchExamModule_ProvideCollectListFactory();

  @Override
  public List<ProjectEntity> get() {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideCollectList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SwitchExamModule_ProvideCollectListFactory create() {
    return INSTANCE;
  }

  public static List<ProjectEntity> proxyProvideCollectList() {
    return Preconditions.checkNotNull(
        SwitchExamModule.provideCollectList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
