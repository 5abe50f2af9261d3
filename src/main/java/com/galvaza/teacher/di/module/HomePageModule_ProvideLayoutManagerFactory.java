/*
 * Factory that gives a RecyclerView.LayoutManager for a HomePageContract.View through
 * HomePageModule.provideLayoutManager, which wraps the view's activity in a LinearLayoutManager.
 * viewProvider is read at every get(), so each call makes a new manager for the view current at
 * that moment.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<HomePageContract.View> viewProvider;

  public HomePageModule_ProvideLayoutManagerFactory(Provider<HomePageContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    return Preconditions.checkNotNull(
        HomePageModule.provideLayoutManager(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomePageModule_ProvideLayoutManagerFactory create(Provider<HomePageContract.View> viewProvider) {  
    return new HomePageModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * For callers that hold the view directly. It makes the same module call and null check as
   * get().
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(HomePageContract.View view) {  
    return Preconditions.checkNotNull(
        HomePageModule.provideLayoutManager(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
