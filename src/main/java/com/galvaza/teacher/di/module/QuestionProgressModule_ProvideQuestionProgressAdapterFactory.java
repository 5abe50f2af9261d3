/*
 * Creates QuestionProgressAdapter instances by fetching the RoleEntity list from its provider and
 * passing it to QuestionProgressModule.provideQuestionProgressAdapter, which constructs a new
 * adapter around that list. The null check enforces the non-nullable binding by throwing a
 * NullPointerException rather than returning null, and the static proxy method does the same for a
 * list passed in directly.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class QuestionProgressModule_ProvideQuestionProgressAdapterFactory implements Factory<QuestionProgressAdapter> {
  /**
   * Asked for the list on each get(); this factory adds no caching, so sharing of that list across
   * calls depends on how the provider is scoped.
   */
  private final Provider<List<RoleEntity>> listProvider;

  public QuestionProgressModule_ProvideQuestionProgressAdapterFactory(
      Provider<List<RoleEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public QuestionProgressAdapter get() {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideQuestionProgressAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionProgressModule_ProvideQuestionProgressAdapterFactory create(
      Provider<List<RoleEntity>> listProvider) {
    return new QuestionProgressModule_ProvideQuestionProgressAdapterFactory(listProvider);
  }

  public static QuestionProgressAdapter proxyProvideQuestionProgressAdapter(
      List<RoleEntity> list) {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideQuestionProgressAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
