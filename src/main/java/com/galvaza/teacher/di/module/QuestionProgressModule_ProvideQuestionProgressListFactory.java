/*
 * Supplies the list from QuestionProgressModule.provideQuestionProgressList, which returns a new
 * empty ArrayList on each call, so get() and the proxy method each yield a fresh list. Holding no
 * state, the factory exists as one shared instance.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class QuestionProgressModule_ProvideQuestionProgressListFactory implements Factory<List<RoleEntity>> {
  /**
   * Returned by every create() call, since the factory has no fields.
   */
  private static final QuestionProgressModule_ProvideQuestionProgressListFactory INSTANCE = new QuestionProgressModule_ProvideQuestionProgressListFactory();

  @Override
  public List<RoleEntity> get() {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideQuestionProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionProgressModule_ProvideQuestionProgressListFactory create() {
    return INSTANCE;
  }

  public static List<RoleEntity> proxyProvideQuestionProgressList() {
    return Preconditions.checkNotNull(
        QuestionProgressModule.provideQuestionProgressList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
