/*
 * Builds and wires the objects that the check-detail fragment needs. A Builder collects the
 * app-wide AppComponent and the fragment's view, and build() checks both before creating the
 * component. initialize() then creates every provider once. App-level services (repository
 * manager, Gson, Application, error handler, app manager, image loader) are read from the
 * AppComponent through small Provider adapters. The layout manager, list, adapter, model and
 * presenter are each cached for the life of one component instance. inject() pulls the presenter,
 * layout manager and adapter and writes them into the fragment's fields.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.di.module.CheckDetailModule_ProvideCheckDetailAdapterFactory;
import com.galvaza.teacher.di.module.CheckDetailModule_ProvideCheckDetailListFactory;
import com.galvaza.teacher.di.module.CheckDetailModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.mvp.contract.CheckDetailContract;
import com.galvaza.teacher.mvp.model.CheckDetailModel;
import com.galvaza.teacher.mvp.model.CheckDetailModel_Factory;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.presenter.CheckDetailPresenter;
import com.galvaza.teacher.mvp.presenter.CheckDetailPresenter_Factory;
import com.galvaza.teacher.mvp.ui.adapter.CheckDetailAdapter;
import com.galvaza.teacher.mvp.ui.fragment.CheckDetailFragment;
import com.galvaza.teacher.mvp.ui.fragment.CheckDetailFragment_MembersInjector;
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
 * Every provider field is assigned once in initialize and never reassigned. The
 * AppComponent-backed ones query the AppComponent again on each get(), while the
 * DoubleCheck-wrapped ones hold one object for as long as this component lives.
 */
public final class DaggerCheckDetailComponent implements CheckDetailComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private Provider<CheckDetailContract.View> viewProvider;
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  private Provider<List<PaperRoleEntity>> provideListProvider;
  private Provider<CheckDetailAdapter> provideAdapterProvider;
  private Provider<CheckDetailModel> checkDetailModelProvider;
  private Provider<CheckDetailContract.Model> bindCheckDetailModelProvider;
  private Provider<CheckDetailPresenter> checkDetailPresenterProvider;

  /**
   * Private, so an instance can only come from Builder.build(), which has already ensured both
   * inputs are set.
   */
  private DaggerCheckDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static CheckDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is given as arguments, so the list comes
   * before the adapter and the presenter comes last. Nothing is instantiated here: DoubleCheck
   * builds each object on its first get() and returns that same object afterwards.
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
    // Wraps the fragment's view in a Provider so factories can depend on it; get() returns the
    // exact object passed to Builder.view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(CheckDetailModule_ProvideLayoutManagerFactory.create(viewProvider));
    // Because this provider is cached, the adapter factory below and the presenter factory receive
    // one shared list. Items the presenter puts in the list are therefore the ones the adapter
    // shows.
    this.provideListProvider = DoubleCheck.provider(CheckDetailModule_ProvideCheckDetailListFactory.create());
    this.provideAdapterProvider =
        DoubleCheck.provider(CheckDetailModule_ProvideCheckDetailAdapterFactory.create(provideListProvider));
    this.checkDetailModelProvider =
        DoubleCheck.provider(
            CheckDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast lets the cached concrete-model provider stand in where the contract's Model
    // type is expected. Both fields hand out the same model object, which is why unchecked
    // warnings are suppressed on this method.
    this.bindCheckDetailModelProvider = (Provider) checkDetailModelProvider;
    // The arguments must follow the parameter order of the presenter factory's create method. The
    // presenter is built on the first get() and reused by every later inject on this component.
    this.checkDetailPresenterProvider =
        DoubleCheck.provider(
            CheckDetailPresenter_Factory.create(
                bindCheckDetailModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideListProvider));
  }

  @Override
  public void inject(CheckDetailFragment fragment) {
    injectCheckDetailFragment(fragment);
  }

  /**
   * The presenter is fetched first, and building it creates the model, list and adapter. The
   * adapter injected two lines later is therefore the same cached instance the presenter holds.
   * Injecting a second fragment through this component gives it the same presenter, layout manager
   * and adapter.
   */
  private CheckDetailFragment injectCheckDetailFragment(CheckDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, checkDetailPresenterProvider.get());
    CheckDetailFragment_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    CheckDetailFragment_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Callers only see this class through the CheckDetailComponent.Builder interface returned by
   * builder(). If a setter is called twice, the last value wins.
   */
  private static final class Builder implements CheckDetailComponent.Builder {
    private AppComponent appComponent;

    private CheckDetailContract.View view;

    /**
     * appComponent is checked before view, so with neither set the message reads
     * "com.jess.arms.di.component.AppComponent must be set".
     */
    @Override
    public CheckDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException immediately on null, so a null view
     * fails here rather than in build().
     */
    @Override
    public Builder view(CheckDetailContract.View view) {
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
   * Adapts one AppComponent accessor to a Provider. Each get() calls repositoryManager() again
   * with no caching, and a null result throws NullPointerException carrying the message below.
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
   * Same adapter shape for Gson: every get() delegates to appComponent.gson() and rejects null.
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
   * Supplies the Application on each get(); it feeds both the model and the presenter factories.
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
   * Looked up on every get(); the error handler is used only by the presenter factory in this
   * component.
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
   * Delegates to appComponent.appManager() on each call and rejects null.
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
   * Delegates to appComponent.imageLoader() on each call; a null loader fails with
   * NullPointerException instead of reaching the presenter.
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
