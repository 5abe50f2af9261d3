/*
 * Builds a PersonalProgressAdapter on demand by pulling a RoleEntity list from the injected
 * provider and handing it to PersonalProgressModule.providePersonalProgressAdapter. get() resolves
 * the list afresh on each call, while the static proxy method takes a list the caller already
 * holds. Both throw a NullPointerException with the message shown instead of returning a null
 * adapter.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PersonalProgressModule_ProvidePersonalProgressAdapterFactory implements Factory<PersonalProgressAdapter> {
  /**
   * Source of the adapter's backing list; each get() asks it again, so whether successive adapters
   * share one list depends on how this provider is scoped.
   */
  private final Provider<List<RoleEntity>> listProvider;

  public PersonalProgressModule_ProvidePersonalProgressAdapterFactory(
      Provider<List<RoleEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public PersonalProgressAdapter get() {
    return Preconditions.checkNotNull(
        PersonalProgressModule.providePersonalProgressAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalProgressModule_ProvidePersonalProgressAdapterFactory create(
      Provider<List<RoleEntity>> listProvider) {
    return new PersonalProgressModule_ProvidePersonalProgressAdapterFactory(listProvider);
  }

  public static PersonalProgressAdapter proxyProvidePersonalProgressAdapter(
      List<RoleEntity> list) {
    return Preconditions.checkNotNull(
        PersonalProgressModule.providePersonalProgressAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
