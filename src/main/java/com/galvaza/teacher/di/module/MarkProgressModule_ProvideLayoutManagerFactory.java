/*
 * Factory that turns a MarkProgressContract.View into a RecyclerView.LayoutManager by calling
 * MarkProgressModule.provideLayoutManager, which wraps the view's activity in a
 * LinearLayoutManager. The view comes from viewProvider at each get(), so every call builds a new
 * manager bound to the view returned at that time.
 */
package com.galvaza.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.mvp.contract.MarkProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarkProgressModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<MarkProgressContract.View> viewProvider;

  public MarkProgressModule_ProvideLayoutManagerFactory(Provider<MarkProgressContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideLayoutManager(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MarkProgressModule_ProvideLayoutManagerFactory create(Provider<MarkProgressContract.View> viewProvider) {  
    return new MarkProgressModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * For callers that hold the view directly. It makes the same module call and null check as
   * get().
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(MarkProgressContract.View view) {  
    return Preconditions.checkNotNull(
        MarkProgressModule.provideLayoutManager(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
