/*
 * Factory that builds RxPermissions by taking a LaunchContract.View from viewProvider on each
 * get() and passing it to LaunchModule.provideRxPermissions. That method needs the view's activity
 * to be a FragmentActivity. The factory keeps no instance, so each call makes a new object, and a
 * null from the module method becomes a NullPointerException with the given message.
 */
package com.galvaza.teacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvaza.teacher.mvp.contract.LaunchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LaunchContract.View> viewProvider;

  public LaunchModule_ProvideRxPermissionsFactory(Provider<LaunchContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {  
    return Preconditions.checkNotNull(
        LaunchModule.provideRxPermissions(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LaunchModule_ProvideRxPermissionsFactory create(Provider<LaunchContract.View> viewProvider) {  
    return new LaunchModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * For callers holding the view directly. It has the same FragmentActivity requirement and null
   * check as get().
   */
  public static RxPermissions proxyProvideRxPermissions(LaunchContract.View view) {  
    return Preconditions.checkNotNull(
        LaunchModule.provideRxPermissions(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
