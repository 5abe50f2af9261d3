/*
 * Factory for the mark-progress RoleEntity list. It has no dependencies, so create() returns one
 * shared INSTANCE, while get() and the static proxy each return a new empty list from
 * MarkProgressModule.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MarkProgressModule_ProvideMarkProgressListFactory implements Factory<List<RoleEntity>> {
  private static final MarkProgressModule_ProvideMarkProgressListFactory INSTANCE = new MarkProgressModule_ProvideMarkProgressListFactory();

  @Override
  public List<RoleEntity> get() {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideMarkProgressList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MarkProgressModule_ProvideMarkProgressListFactory create() {  
    return INSTANCE;
  }

  public static List<RoleEntity> proxyProvideMarkProgressList() {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideMarkProgressList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
