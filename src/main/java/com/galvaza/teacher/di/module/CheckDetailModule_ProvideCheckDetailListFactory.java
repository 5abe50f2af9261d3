/*
 * Factory for the check-detail list. It needs no dependencies, so create() returns one shared
 * INSTANCE, while get() and the static proxy each return a fresh empty list from
 * CheckDetailModule.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckDetailModule_ProvideCheckDetailListFactory implements Factory<List<PaperRoleEntity>> {
  private static final CheckDetailModule_ProvideCheckDetailListFactory INSTANCE = new CheckDetailModule_ProvideCheckDetailListFactory();

  @Override
  public List<PaperRoleEntity> get() {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideCheckDetailList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckDetailModule_ProvideCheckDetailListFactory create() {  
    return INSTANCE;
  }

  public static List<PaperRoleEntity> proxyProvideCheckDetailList() {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideCheckDetailList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
