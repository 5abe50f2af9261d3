/*
 * Builds the UnscanStudentAdapter from two injected providers, one for the contract view and one
 * for the UnscanStudentEntity list, and passes both to
 * UnscanStudentModule.provideUnscanStudentAdapter. The module creates the adapter from the view's
 * activity and that list, and any null result is turned into a NullPointerException here.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.UnscanStudentContract;
import com.galvaza.teacher.mvp.model.entity.UnscanStudentEntity;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UnscanStudentModule_ProvideUnscanStudentAdapterFactory
    implements Factory<UnscanStudentAdapter> {
  /**
   * Gives the view whose getActivity supplies the adapter's context.
   */
  private final Provider<UnscanStudentContract.View> viewProvider;

  /**
   * Gives the entity list the adapter is built with.
   */
  private final Provider<List<UnscanStudentEntity>> listProvider;

  public UnscanStudentModule_ProvideUnscanStudentAdapterFactory(
      Provider<UnscanStudentContract.View> viewProvider,
      Provider<List<UnscanStudentEntity>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  /**
   * Resolves the view first and then the list, following Java's left-to-right argument order, so a
   * failure in the view provider stops the call before the list is requested.
   */
  @Override
  public UnscanStudentAdapter get() {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideUnscanStudentAdapter(viewProvider.get(), listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnscanStudentModule_ProvideUnscanStudentAdapterFactory create(
      Provider<UnscanStudentContract.View> viewProvider,
      Provider<List<UnscanStudentEntity>> listProvider) {
    return new UnscanStudentModule_ProvideUnscanStudentAdapterFactory(viewProvider, listProvider);
  }

  /**
   * Same construction and null check as get for callers that already hold the view and list.
   */
  public static UnscanStudentAdapter proxyProvideUnscanStudentAdapter(
      UnscanStudentContract.View view, List<UnscanStudentEntity> list) {
    return Preconditions.checkNotNull(
        UnscanStudentModule.provideUnscanStudentAdapter(view, list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
