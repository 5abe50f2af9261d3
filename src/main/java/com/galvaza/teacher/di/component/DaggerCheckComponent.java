/*
 * Implements CheckComponent by wiring its providers once, when build() is called. Six adapters
 * forward AppComponent getters. CheckModel and CheckPresenter are cached per component, and the
 * View comes from the builder. inject() only sets the presenter field on the activity. The builder
 * must receive both AppComponent and the View, or build() throws.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.mvp.contract.CheckContract;
import com.galvaza.teacher.mvp.model.CheckModel;
import com.galvaza.teacher.mvp.model.CheckModel_Factory;
import com.galvaza.teacher.mvp.presenter.CheckPresenter;
import com.galvaza.teacher.mvp.presenter.CheckPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.CheckActivity;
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

public final class DaggerCheckComponent implements CheckComponent {
  /**
   * Adapter providers that call AppComponent on every get() and hold no value themselves.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  /**
   * Set from the builder's View; the presenter factory receives it with the model.
   */
  private Provider<CheckContract.View> viewProvider;
  private Provider<CheckModel> checkModelProvider;
  private Provider<CheckContract.Model> bindCheckModelProvider;
  private Provider<CheckPresenter> checkPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked both inputs.
   */
  private DaggerCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static CheckComponent.Builder builder() {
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
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck keeps the first CheckModel, so every get() on this component returns that one
    // instance.
    this.checkModelProvider =
        DoubleCheck.provider(
            CheckModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast exposes the same cached model as CheckContract.Model, so both types share one
    // instance.
    this.bindCheckModelProvider = (Provider) checkModelProvider;
    // The presenter is cached, so every CheckActivity injected by this component gets the same
    // presenter bound to the builder's View.
    this.checkPresenterProvider =
        DoubleCheck.provider(
            CheckPresenter_Factory.create(
                bindCheckModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  @Override
  public void inject(CheckActivity activity) {
    injectCheckActivity(activity);
  }

  private CheckActivity injectCheckActivity(CheckActivity instance) {
    // Only the base-class presenter field is filled; unlike the browser component, no error
    // handler is injected, so no AppComponent field is kept.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, checkPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null arguments immediately; build() rejects inputs that were never set.
   */
  private static final class Builder implements CheckComponent.Builder {
    private AppComponent appComponent;

    private CheckContract.View view;

    @Override
    public CheckComponent build() {
      // Both checks run before construction, so initialize always receives a non-null AppComponent
      // and View.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckComponent(this);
    }

    @Override
    public Builder view(CheckContract.View view) {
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
   * Forwards AppComponent.repositoryManager() to the model factory and throws if it returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards AppComponent.gson() to the model factory; a null result throws with the message
   * below.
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
   * Forwards AppComponent.application(); one provider feeds both the model and the presenter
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
   * Forwards AppComponent.rxErrorHandler() to the presenter factory, throwing on null.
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
   * Forwards AppComponent.appManager() to the presenter factory, throwing on null.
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
   * Forwards AppComponent.imageLoader() to the presenter factory, throwing on null.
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
