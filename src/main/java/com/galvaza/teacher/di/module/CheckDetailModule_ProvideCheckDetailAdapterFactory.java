/*
 * Factory that builds a CheckDetailAdapter by pulling a PaperRoleEntity list from listProvider and
 * passing it to CheckDetailModule.provideCheckDetailAdapter. get() asks the provider for the list
 * on every call, so whether adapters share one list depends on the provider given to create(). A
 * null result from the module method becomes a NullPointerException carrying the given message.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CheckDetailModule_ProvideCheckDetailAdapterFactory implements Factory<CheckDetailAdapter> {
  private final Provider<List<PaperRoleEntity>> listProvider;

  public CheckDetailModule_ProvideCheckDetailAdapterFactory(Provider<List<PaperRoleEntity>> listProvider) {  
    this.listProvider = listProvider;
  }

  @Override
  public CheckDetailAdapter get() {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideCheckDetailAdapter(listProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckDetailModule_ProvideCheckDetailAdapterFactory create(Provider<List<PaperRoleEntity>> listProvider) {  
    return new CheckDetailModule_ProvideCheckDetailAdapterFactory(listProvider);
  }

  /**
   * Static route for callers that already hold the list. It skips the provider but keeps the same
   * null check as get().
   */
  public static CheckDetailAdapter proxyProvideCheckDetailAdapter(List<PaperRoleEntity> list) {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideCheckDetailAdapter(list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
