/*
 * Factory that gives a RecyclerView.LayoutManager for a PersonalProgressContract.View through
 * PersonalProgressModule.provideLayoutManager, which wraps the view's activity in a
 * LinearLayoutManager. viewProvider is read on each get(), so every call builds a new manager for
 * the view returned at that moment. A null from the module method becomes a NullPointerException
 * with the given message.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.PersonalProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalProgressModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<PersonalProgressContract.View> viewProvider;

  public PersonalProgressModule_ProvideLayoutManagerFactory(Provider<PersonalProgressContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    return Preconditions.checkNotNull(
        PersonalProgressModule.provideLayoutManager(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalProgressModule_ProvideLayoutManagerFactory create(Provider<PersonalProgressContract.View> viewProvider) {  
    return new PersonalProgressModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * For callers that already hold the view. It makes the same module call and null check as get(),
   * without going through a provider.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(PersonalProgressContract.View view) {  
    return Preconditions.checkNotNull(
        PersonalProgressModule.provideLayoutManager(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
