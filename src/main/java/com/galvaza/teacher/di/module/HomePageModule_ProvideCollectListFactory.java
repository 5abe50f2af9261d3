/*
 * Factory for the home page's PaperEntity list. It has no dependencies, so create() hands back one
 * shared INSTANCE, while get() and the static proxy each return a new empty list.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.PaperEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomePageModule_ProvideCollectListFactory implements Factory<List<PaperEntity>> {
  private static final HomePageModule_ProvideCollectListFactory INSTANCE = new HomePageModule_ProvideCollectListFactory();

  @Override
  public List<PaperEntity> get() {  
    return Preconditions.checkNotNull(
        HomePageModule.provideCollectList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomePageModule_ProvideCollectListFactory create() {  
    return INSTANCE;
  }

  public static List<PaperEntity> proxyProvideCollectList() {  
    return Preconditions.checkNotNull(
        HomePageModule.provideCollectList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
