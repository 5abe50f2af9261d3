/*
 * Builds and wires the objects for the home-page fragment. A Builder collects the AppComponent and
 * the fragment's view, and build() checks both before creating the component. initialize() links
 * AppComponent-backed providers for shared services and cached providers for the layout manager,
 * list, adapter, model and presenter. inject() writes the presenter, the error handler, the layout
 * manager and the adapter into the fragment. Because the list is cached, the adapter and the
 * presenter hold the same list object.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.di.module.HomePageModule_ProvideCollectAdapterFactory;
import com.galvaza.teacher.di.module.HomePageModule_ProvideCollectListFactory;
import com.galvaza.teacher.di.module.HomePageModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.mvp.contract.HomePageContract;
import com.galvaza.teacher.mvp.model.HomePageModel;
import com.galvaza.teacher.mvp.model.HomePageModel_Factory;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.presenter.HomePagePresenter;
import com.galvaza.teacher.mvp.presenter.HomePagePresenter_Factory;
import com.galvaza.teacher.mvp.ui.adapter.HomePageAdapter;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragment;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is set once by initialize. The DoubleCheck-wrapped providers keep one object per
 * component, while the AppComponent-backed ones re-query the AppComponent on each get().
 */
public final class DaggerHomePageComponent implements HomePageComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private Provider<HomePageContract.View> viewProvider;
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  private Provider<List<PaperEntity>> provideListProvider;
  private Provider<HomePageAdapter> provideAdapterProvider;
  private Provider<HomePageModel> homePageModelProvider;
  private Provider<HomePageContract.Model> bindHomePageModelProvider;
  private Provider<HomePagePresenter> homePagePresenterProvider;

  /**
   * Private, so instances come only from Builder.build() once both inputs are confirmed non-null.
   */
  private DaggerHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static HomePageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, with the list before the adapter and the presenter
   * last. No object is built here; each is created on its provider's first get().
   */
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
    // Returns the very view instance given to the Builder; the layout manager factory below
    // receives it as a Provider.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(HomePageModule_ProvideLayoutManagerFactory.create(viewProvider));
    // Cached, so the adapter factory and the presenter factory share one list. Entries the
    // presenter adds show up in the adapter without copying.
    this.provideListProvider = DoubleCheck.provider(HomePageModule_ProvideCollectListFactory.create());
    this.provideAdapterProvider =
        DoubleCheck.provider(HomePageModule_ProvideCollectAdapterFactory.create(provideListProvider));
    this.homePageModelProvider =
        DoubleCheck.provider(
            HomePageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast lets the cached concrete-model provider act as the contract Model provider;
    // both hand out one model, hence the unchecked suppression.
    this.bindHomePageModelProvider = (Provider) homePageModelProvider;
    // The arguments must follow the presenter factory's create parameter order. The presenter is
    // built on the first get() and reused for every inject on this component.
    this.homePagePresenterProvider =
        DoubleCheck.provider(
            HomePagePresenter_Factory.create(
                bindHomePageModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideListProvider));
  }

  @Override
  public void inject(HomePageFragment fragment) {
    injectHomePageFragment(fragment);
  }

  /**
   * Fetching the presenter first builds the model, list and adapter, so the adapter injected
   * afterwards is the instance the presenter already holds. The error handler comes through
   * rxErrorHandlerProvider and is re-read from the AppComponent, not cached here.
   */
  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePagePresenterProvider.get());
    HomePageFragment_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    HomePageFragment_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    HomePageFragment_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Visible to callers only as HomePageComponent.Builder; a setter called twice keeps its last
   * value.
   */
  private static final class Builder implements HomePageComponent.Builder {
    private AppComponent appComponent;

    private HomePageContract.View view;

    /**
     * The AppComponent check runs first, so with nothing set the message is
     * "com.jess.arms.di.component.AppComponent must be set".
     */
    @Override
    public HomePageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomePageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomePageComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for a null view, before
     * build() runs.
     */
    @Override
    public Builder view(HomePageContract.View view) {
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
   * Each get() calls repositoryManager() on the AppComponent again and throws NullPointerException
   * with the message below if it returns null.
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
   * Same delegation for Gson, which only the model factory consumes.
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
   * Supplies the Application to both the model and the presenter, re-reading it on every call.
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
   * Used twice here: by the presenter factory and directly by the inject method for the fragment's
   * error handler. Each use triggers a fresh AppComponent lookup.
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
   * Delegates to appManager() on each get() and rejects a null result.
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
   * Delegates to imageLoader() on each get(); a null loader fails here instead of reaching the
   * presenter.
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
