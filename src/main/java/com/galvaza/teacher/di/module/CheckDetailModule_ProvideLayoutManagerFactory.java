/*
 * Factory that turns a CheckDetailContract.View into a RecyclerView.LayoutManager by calling
 * CheckDetailModule.provideLayoutManager, which wraps the view's activity in a
 * LinearLayoutManager. The view is read from viewProvider at each get(), so every call yields a
 * new manager tied to whatever view the provider returns at that moment.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.CheckDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckDetailModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<CheckDetailContract.View> viewProvider;

  public CheckDetailModule_ProvideLayoutManagerFactory(Provider<CheckDetailContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideLayoutManager(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckDetailModule_ProvideLayoutManagerFactory create(Provider<CheckDetailContract.View> viewProvider) {  
    return new CheckDetailModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * For callers holding the view directly. It uses the same module call and null check as get().
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(CheckDetailContract.View view) {  
    return Preconditions.checkNotNull(
        CheckDetailModule.provideLayoutManager(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
