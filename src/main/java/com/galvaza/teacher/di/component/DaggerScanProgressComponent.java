/*
 * Builds the object graph behind ScanProgressActivity. A Builder takes an AppComponent and the
 * ScanProgressContract.View, and initialize() links a model, a LayoutManager made from the view, a
 * String list, an adapter built on that list, and a presenter. The presenter gets only the model,
 * view and app-wide services; the adapter and list reach the activity alone. The model, presenter,
 * layout manager, list and adapter providers cache their first instance, while the
 * AppComponent-backed providers query it on each get() and reject null.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.di.module.ScanProgressModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.di.module.ScanProgressModule_ProvideListFactory;
import com.galvaza.teacher.di.module.ScanProgressModule_ProvideScanProgressAdapterFactory;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;
import com.galvaza.teacher.mvp.model.ScanProgressModel;
import com.galvaza.teacher.mvp.model.ScanProgressModel_Factory;
import com.galvaza.teacher.mvp.presenter.ScanProgressPresenter;
import com.galvaza.teacher.mvp.presenter.ScanProgressPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressActivity;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressActivity_MembersInjector;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressAdapter;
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

public final class DaggerScanProgressComponent implements ScanProgressComponent {
  /**
   * Like the other AppComponent-backed fields, this provider keeps no instance and asks the
   * AppComponent on every get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  /**
   * Caches the concrete model; bindScanProgressModelProvider is the same provider typed by the
   * contract.
   */
  private Provider<ScanProgressModel> scanProgressModelProvider;
  private Provider<ScanProgressContract.Model> bindScanProgressModelProvider;
  private Provider<ScanProgressContract.View> viewProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  /**
   * Made from the view and cached for the life of this component.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  /**
   * Cached String list; only the adapter factory consumes it.
   */
  private Provider<List<String>> provideListProvider;
  private Provider<ScanProgressAdapter> provideAdapterProvider;
  private Provider<ScanProgressPresenter> scanProgressPresenterProvider;

  private DaggerScanProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static ScanProgressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because factories keep the references passed in. A
   * factory created before its input would hold null. No objects are built yet; creation waits for
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.scanProgressModelProvider =
        DoubleCheck.provider(
            ScanProgressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Unchecked raw cast reusing the model provider as a ScanProgressContract.Model provider. It
    // holds only while ScanProgressModel implements that interface, hence the suppression on
    // initialize().
    this.bindScanProgressModelProvider = (Provider) scanProgressModelProvider;
    // Wraps the view that build() already required to be non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(ScanProgressModule_ProvideLayoutManagerFactory.create(viewProvider));
    // Takes no inputs; the module supplies the list by itself.
    this.provideListProvider =
        DoubleCheck.provider(ScanProgressModule_ProvideListFactory.create());
    // The adapter is built on the cached list.
    this.provideAdapterProvider =
        DoubleCheck.provider(ScanProgressModule_ProvideScanProgressAdapterFactory.create(provideListProvider));
    // Arguments follow ScanProgressPresenter_Factory.create's parameter order. Unlike the adapter
    // and list, they include neither of those two providers.
    this.scanProgressPresenterProvider =
        DoubleCheck.provider(
            ScanProgressPresenter_Factory.create(
                bindScanProgressModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ScanProgressActivity activity) {
    injectScanProgressActivity(activity);
  }

  /**
   * The presenter goes into the field handled by BaseViewActivity_MembersInjector; the layout
   * manager and adapter use the activity's own injector. The presenter get() does not create the
   * adapter here, so the adapter and its list are first built by the third call. Repeat injections
   * on one component reuse all three cached objects.
   */
  private ScanProgressActivity injectScanProgressActivity(ScanProgressActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, scanProgressPresenterProvider.get());
    ScanProgressActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    ScanProgressActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the two mandatory inputs until build(). Setters chain, and a repeated call replaces the
   * earlier value.
   */
  private static final class Builder implements ScanProgressComponent.Builder {
    private AppComponent appComponent;

    private ScanProgressContract.View view;

    @Override
    public ScanProgressComponent build() {
      // AppComponent is checked first, so a builder with neither input reports AppComponent in the
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ScanProgressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanProgressComponent(this);
    }

    @Override
    public Builder view(ScanProgressContract.View view) {
      // Null is rejected immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Only stored; no AppComponent method runs until some provider's get().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps repositoryManager(); a null result throws NullPointerException carrying the message
   * below.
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
   * Wraps gson(), re-queried on each get().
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
   * Wraps application(), shared by the model and presenter factories.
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
   * Wraps rxErrorHandler(), consumed only by the presenter.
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
   * Wraps imageLoader(), with the same null rejection.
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
   * Wraps appManager(); like its siblings, it holds no cached value.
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
