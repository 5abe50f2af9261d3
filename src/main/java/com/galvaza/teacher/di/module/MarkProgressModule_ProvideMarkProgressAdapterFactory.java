/*
 * Factory that builds a MarkProgressAdapter by taking a RoleEntity list from listProvider and
 * passing it to MarkProgressModule.provideMarkProgressAdapter. The list is fetched on each get(),
 * so whether adapters share one list depends on the provider given to create(). A null from the
 * module method becomes a NullPointerException carrying the given message.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MarkProgressModule_ProvideMarkProgressAdapterFactory implements Factory<MarkProgressAdapter> {
  private final Provider<List<RoleEntity>> listProvider;

  public MarkProgressModule_ProvideMarkProgressAdapterFactory(Provider<List<RoleEntity>> listProvider) {  
    this.listProvider = listProvider;
  }

  @Override
  public MarkProgressAdapter get() {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideMarkProgressAdapter(listProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MarkProgressModule_ProvideMarkProgressAdapterFactory create(Provider<List<RoleEntity>> listProvider) {  
    return new MarkProgressModule_ProvideMarkProgressAdapterFactory(listProvider);
  }

  /**
   * Static route for callers that already hold the list. It skips the provider but keeps the same
   * null check as get().
   */
  public static MarkProgressAdapter proxyProvideMarkProgressAdapter(List<RoleEntity> list) {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideMarkProgressAdapter(list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
