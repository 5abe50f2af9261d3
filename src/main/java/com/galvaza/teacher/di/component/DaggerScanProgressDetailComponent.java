/*
 * Builds the objects that ScanProgressDetailActivity needs and writes them into its fields. A
 * caller gets a Builder from builder(), gives it an AppComponent and a
 * ScanProgressDetailContract.View, and calls build(), which runs initialize. initialize links
 * providers in a chain: AppComponent services feed the model, the view feeds the layout manager, a
 * string list feeds the adapter, and the model, view and services feed the presenter. Nothing is
 * created until inject calls get(); from then on, the DoubleCheck wrappers hand back one instance
 * of each per component.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.di.module.ScanProgressDetailModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.di.module.ScanProgressDetailModule_ProvideListFactory;
import com.galvaza.teacher.di.module.ScanProgressDetailModule_ProvideScanProgressAdapterFactory;
import com.galvaza.teacher.mvp.contract.ScanProgressDetailContract;
import com.galvaza.teacher.mvp.model.ScanProgressDetailModel;
import com.galvaza.teacher.mvp.model.ScanProgressDetailModel_Factory;
import com.galvaza.teacher.mvp.presenter.ScanProgressDetailPresenter;
import com.galvaza.teacher.mvp.presenter.ScanProgressDetailPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressDetailActivity;
import com.galvaza.teacher.mvp.ui.activity.ScanProgressDetailActivity_MembersInjector;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressDetailAdapter;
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

public final class DaggerScanProgressDetailComponent implements ScanProgressDetailComponent {
  /**
   * Adapters over the AppComponent. Each get() asks the AppComponent again and keeps nothing, so
   * any reuse of these services is up to the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  /**
   * Holds the concrete model once. The Contract.Model provider below is this same object cast, so
   * the presenter receives this single instance.
   */
  private Provider<ScanProgressDetailModel> scanProgressDetailModelProvider;
  private Provider<ScanProgressDetailContract.Model> bindScanProgressDetailModelProvider;
  /**
   * Always returns the View passed to the builder.
   */
  private Provider<ScanProgressDetailContract.View> viewProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  /**
   * These three are wrapped in DoubleCheck, so within one component the activity always gets the
   * same layout manager, list and adapter.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  private Provider<List<String>> provideListProvider;
  private Provider<ScanProgressDetailAdapter> provideAdapterProvider;
  private Provider<ScanProgressDetailPresenter> scanProgressDetailPresenterProvider;

  /**
   * Private, so the only way in is builder().build(). That path has already rejected a null
   * AppComponent or view before initialize reads them.
   */
  private DaggerScanProgressDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Each component built from it has its own single model,
   * presenter, layout manager, list and adapter.
   */
  public static ScanProgressDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider cast that binds the model interface to its
   * class.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Each field must be assigned before it is passed to a create() call,
    // because create() stores the reference it receives at that moment; a field read too early
    // would still be null.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the model lazy and single: the factory runs on the first get(), and later
    // calls return the cached object.
    this.scanProgressDetailModelProvider =
        DoubleCheck.provider(
            ScanProgressDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast shares the same DoubleCheck instance, so asking for Contract.Model or for
    // ScanProgressDetailModel yields one object.
    this.bindScanProgressDetailModelProvider = (Provider) scanProgressDetailModelProvider;
    // Wraps the builder's view, which the setter and build() have already checked for null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The layout manager is made from the view provider, so it depends on the View given to the
    // builder.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(ScanProgressDetailModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideListProvider =
        DoubleCheck.provider(ScanProgressDetailModule_ProvideListFactory.create());
    // The adapter takes the list provider. Both are single per component, so the adapter always
    // wraps the same list that provideListProvider returns.
    this.provideAdapterProvider =
        DoubleCheck.provider(ScanProgressDetailModule_ProvideScanProgressAdapterFactory.create(provideListProvider));
    // The presenter is created on its first get(), with the shared model, the view and the
    // AppComponent services. The AppComponent accessors are first called at that point, not while
    // initialize runs.
    this.scanProgressDetailPresenterProvider =
        DoubleCheck.provider(
            ScanProgressDetailPresenter_Factory.create(
                bindScanProgressDetailModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ScanProgressDetailActivity activity) {
    injectScanProgressDetailActivity(activity);
  }

  /**
   * Sets three activity fields. Calling inject again on the same component assigns the same
   * presenter, layout manager and adapter, while a new component gives new ones.
   */
  private ScanProgressDetailActivity injectScanProgressDetailActivity(ScanProgressDetailActivity instance) {
    // The presenter field is declared on the base activity, which is why the BaseViewActivity
    // injector sets it.
    BaseViewActivity_MembersInjector.injectMPresenter(instance, scanProgressDetailPresenterProvider.get());
    ScanProgressDetailActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    ScanProgressDetailActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. A setter called twice keeps the later value, and each setter
   * returns this so calls can be chained.
   */
  private static final class Builder implements ScanProgressDetailComponent.Builder {
    private AppComponent appComponent;

    private ScanProgressDetailContract.View view;

    @Override
    public ScanProgressDetailComponent build() {
      // Fails fast with an IllegalStateException that names the missing type. For example, build()
      // without appComponent(...) throws before any provider exists.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ScanProgressDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanProgressDetailComponent(this);
    }

    @Override
    public Builder view(ScanProgressDetailContract.View view) {
      // Rejects null at once with a NullPointerException, so build() sees null only when the
      // setter was never called.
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
   * Each adapter keeps the AppComponent and forwards every get() to the matching accessor. A null
   * result throws a NullPointerException with the message shown, rather than passing null on to
   * the model or presenter.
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
