/*
 * Factory that builds a HomePageAdapter by taking a PaperEntity list from listProvider and passing
 * it to HomePageModule.provideCollectAdapter. The list is fetched on every get(), so whether
 * adapters share one list depends on the provider given to create(). A null from the module method
 * becomes a NullPointerException with the given message.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomePageModule_ProvideCollectAdapterFactory implements Factory<HomePageAdapter> {
  private final Provider<List<PaperEntity>> listProvider;

  public HomePageModule_ProvideCollectAdapterFactory(Provider<List<PaperEntity>> listProvider) {  
    this.listProvider = listProvider;
  }

  @Override
  public HomePageAdapter get() {  
    return Preconditions.checkNotNull(
        HomePageModule.provideCollectAdapter(listProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomePageModule_ProvideCollectAdapterFactory create(Provider<List<PaperEntity>> listProvider) {  
    return new HomePageModule_ProvideCollectAdapterFactory(listProvider);
  }

  /**
   * Static route for callers that already hold the list. It skips the provider but keeps the same
   * null check.
   */
  public static HomePageAdapter proxyProvideCollectAdapter(List<PaperEntity> list) {  
    return Preconditions.checkNotNull(
        HomePageModule.provideCollectAdapter(list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
