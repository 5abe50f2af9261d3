/*
 * Implements BrowserComponent by wiring providers once, when build() is called. Each AppComponent
 * getter is wrapped in a small provider class. BrowserModel and BrowserPresenter are cached per
 * component, and the View comes from the builder. inject() then sets the activity's presenter and
 * error handler. Both values must be set on the builder before build(); a missing one makes
 * build() throw.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.contract.BrowserContract;
import com.galvaza.teacher.mvp.model.BrowserModel;
import com.galvaza.teacher.mvp.model.BrowserModel_Factory;
import com.galvaza.teacher.mvp.presenter.BrowserPresenter;
import com.galvaza.teacher.mvp.presenter.BrowserPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.BrowserActivity;
import com.galvaza.teacher.mvp.ui.activity.BrowserActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBrowserComponent implements BrowserComponent {
  /**
   * Each adapter calls its AppComponent getter on every get() and keeps nothing, so these values
   * are not cached here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private Provider<BrowserModel> browserModelProvider;
  private Provider<BrowserContract.Model> bindBrowserModelProvider;
  private Provider<BrowserContract.View> viewProvider;
  private Provider<BrowserPresenter> browserPresenterProvider;
  private AppComponent appComponent;

  /**
   * Only reached from Builder.build(), after both builder fields are checked as non-null.
   */
  private DaggerBrowserComponent(Builder builder) {
    initialize(builder);
  }

  public static BrowserComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first BrowserModel it builds, so every get() on this component
    // returns that same model.
    this.browserModelProvider =
        DoubleCheck.provider(
            BrowserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast lets the cached BrowserModel also serve as BrowserContract.Model; it is the
    // same provider, so both return one instance.
    this.bindBrowserModelProvider = (Provider) browserModelProvider;
    // InstanceFactory returns the exact View passed to the builder on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    // The presenter is cached too, so injecting a second activity with this component gives it the
    // same presenter and the same first View.
    this.browserPresenterProvider =
        DoubleCheck.provider(
            BrowserPresenter_Factory.create(
                bindBrowserModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                imageLoaderProvider,
                applicationProvider));
    // Kept so inject can call rxErrorHandler() directly for the activity's own error-handler
    // field.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BrowserActivity activity) {
    injectBrowserActivity(activity);
  }

  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    // The presenter goes into the base-class field first, then the activity's own field is filled.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, browserPresenterProvider.get());
    // A null error handler from AppComponent throws NullPointerException here instead of leaving
    // the field empty.
    BrowserActivity_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two inputs; setters reject null at once, and build() rejects a value that was
   * never set.
   */
  private static final class Builder implements BrowserComponent.Builder {
    private AppComponent appComponent;

    private BrowserContract.View view;

    @Override
    public BrowserComponent build() {
      // Without AppComponent every adapter would hold null, so build() fails here and no component
      // is created.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BrowserContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowserComponent(this);
    }

    @Override
    public Builder view(BrowserContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider for BrowserModel_Factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws with this message instead of reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.gson() to a Provider for the model factory; a null result throws.
   */
  private static class com_jess_arms_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.application(); the same provider feeds both the model and the presenter
   * factories.
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory; the activity field instead reads
   * AppComponent directly in injectBrowserActivity.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.appManager() for the presenter factory, throwing on a null result.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.imageLoader() for the presenter factory, throwing on a null result.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
