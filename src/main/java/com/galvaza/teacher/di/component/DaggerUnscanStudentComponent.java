/*
 * Wires up the objects for the unscanned-student screen and fills the injectable fields of an
 * UnscanStudentActivity. The Builder demands an AppComponent and the contract View before build,
 * and the constructor runs initialize, which links providers so that each is assigned before
 * anything that depends on it. Nested Provider classes call through to the AppComponent for shared
 * app objects on every request. The model, layout manager, string list, item adapter and presenter
 * are cached by DoubleCheck per component instance. inject fetches the presenter, the layout
 * manager and the adapter from those caches and stores them on the activity.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.di.module.UnscanStudentModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.di.module.UnscanStudentModule_ProvideListsFactory;
import com.galvaza.teacher.di.module.UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory;
import com.galvaza.teacher.mvp.contract.UnscanStudentContract;
import com.galvaza.teacher.mvp.model.UnscanStudentModel;
import com.galvaza.teacher.mvp.model.UnscanStudentModel_Factory;
import com.galvaza.teacher.mvp.presenter.UnscanStudentPresenter;
import com.galvaza.teacher.mvp.presenter.UnscanStudentPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.UnscanStudentActivity;
import com.galvaza.teacher.mvp.ui.activity.UnscanStudentActivity_MembersInjector;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUnscanStudentComponent implements UnscanStudentComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  /**
   * Caches one UnscanStudentModel per component, created on first get from the repository manager,
   * Gson and Application.
   */
  private Provider<UnscanStudentModel> unscanStudentModelProvider;
  /**
   * The same provider object cast to the contract type, so the presenter sees the identical cached
   * model.
   */
  private Provider<UnscanStudentContract.Model> bindUnscanStudentModelProvider;
  private Provider<UnscanStudentContract.View> viewProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  /**
   * Cached string list; the adapter factory reads it, and the presenter factory below takes no
   * list.
   */
  private Provider<List<String>> provideListProvider;
  private Provider<UnscanStudentItemAdapter> provideAdapterProvider;
  private Provider<UnscanStudentPresenter> unscanStudentPresenterProvider;

  /**
   * Reached only from Builder.build, after both inputs have been checked as non-null.
   */
  private DaggerUnscanStudentComponent(Builder builder) {
    initialize(builder);
  }

  public static UnscanStudentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider cast that exposes the model under its contract type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The steps run in dependency order because each factory keeps the provider references it is
    // given at create time; moving a step above one of its inputs would pass null instead.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.unscanStudentModelProvider =
        DoubleCheck.provider(
            UnscanStudentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.bindUnscanStudentModelProvider = (Provider) unscanStudentModelProvider;
    // Turns the View passed to the builder into a provider that always returns that one object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Depends on viewProvider, so it must come after the view step.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(UnscanStudentModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideListProvider =
        DoubleCheck.provider(UnscanStudentModule_ProvideListsFactory.create());
    // The adapter is built from the cached list, so every adapter request within this component
    // sees the same List.
    this.provideAdapterProvider =
        DoubleCheck.provider(UnscanStudentModule_ProvideUnscanStudentItemAdapterFactory.create(provideListProvider));
    // The presenter receives six providers: model, view, error handler, Application, image loader
    // and app manager; it is created on the first get and then reused.
    this.unscanStudentPresenterProvider =
        DoubleCheck.provider(
            UnscanStudentPresenter_Factory.create(
                bindUnscanStudentModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UnscanStudentActivity activity) {
    injectUnscanStudentActivity(activity);
  }

  /**
   * Sets three fields in turn: the presenter through the shared base-activity injector, then the
   * layout manager and the item adapter through the activity's own injector. Each value comes from
   * a cached provider, so repeated injection with the same component reuses the same objects.
   */
  private UnscanStudentActivity injectUnscanStudentActivity(UnscanStudentActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, unscanStudentPresenterProvider.get());
    UnscanStudentActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    UnscanStudentActivity_MembersInjector.injectMUnscanStudentItemAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the AppComponent and View until build; setters chain, and calling one twice keeps the
   * last value.
   */
  private static final class Builder implements UnscanStudentComponent.Builder {
    private AppComponent appComponent;

    private UnscanStudentContract.View view;

    @Override
    public UnscanStudentComponent build() {
      // Each missing input raises IllegalStateException with the name of the type that was not
      // set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UnscanStudentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnscanStudentComponent(this);
    }

    @Override
    public Builder view(UnscanStudentContract.View view) {
      // Rejects null right away with a NullPointerException rather than waiting for build.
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
   * Calls AppComponent.repositoryManager on every get without caching, and rejects a null result
   * with a NullPointerException carrying the message below.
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
   * Calls AppComponent.gson on every get with the same null check.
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
   * Calls AppComponent.application on every get; the model factory and the presenter factory share
   * this provider.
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
   * Calls AppComponent.rxErrorHandler on every get with the same null check.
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
   * Calls AppComponent.imageLoader on every get with the same null check.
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

  /**
   * Calls AppComponent.appManager on every get with the same null check.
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
}
