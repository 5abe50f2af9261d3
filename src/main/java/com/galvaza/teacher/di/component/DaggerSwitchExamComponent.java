/*
 * Builds the objects for SwitchExamActivity and writes its presenter, layout manager and adapter.
 * After builder() receives an AppComponent and a SwitchExamContract.View, build() runs initialize,
 * which links AppComponent lookups, a single ProjectEntity list, an adapter over that list, a
 * layout manager made from the view, and a single model. The presenter receives the model, the
 * view, the services and also the adapter and list providers, so the presenter and the activity
 * share the same adapter and list objects. All objects are made on the first inject and kept for
 * the life of the component.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.app.base.BaseViewActivity_MembersInjector;
import com.galvaza.teacher.di.module.SwitchExamModule_ProvideCollectAdapterFactory;
import com.galvaza.teacher.di.module.SwitchExamModule_ProvideCollectListFactory;
import com.galvaza.teacher.di.module.SwitchExamModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.mvp.contract.SwitchExamContract;
import com.galvaza.teacher.mvp.model.SwitchExamModel;
import com.galvaza.teacher.mvp.model.SwitchExamModel_Factory;
import com.galvaza.teacher.mvp.model.entity.ProjectEntity;
import com.galvaza.teacher.mvp.presenter.SwitchExamPresenter;
import com.galvaza.teacher.mvp.presenter.SwitchExamPresenter_Factory;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity_MembersInjector;
import com.galvaza.teacher.mvp.ui.adapter.SwitchExamAdapter;
import com.google.gson.Gson;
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

public final class DaggerSwitchExamComponent implements SwitchExamComponent {
  /**
   * Per-call lookups on the AppComponent; nothing is cached in these adapters.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  /**
   * Returns the View given to the builder; it also feeds the layout manager.
   */
  private Provider<SwitchExamContract.View> viewProvider;
  /**
   * The layout manager, list and adapter are each single per component. This matters because the
   * activity and the presenter both receive the adapter and list from these same providers.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  private Provider<List<ProjectEntity>> provideListProvider;
  private Provider<SwitchExamAdapter> provideAdapterProvider;
  /**
   * The concrete model and, below it, its interface-typed alias are one object.
   */
  private Provider<SwitchExamModel> switchExamModelProvider;
  private Provider<SwitchExamContract.Model> bindSwitchExamModelProvider;
  private Provider<SwitchExamPresenter> switchExamPresenterProvider;

  /**
   * Entered only from build(), after both inputs have passed the null checks.
   */
  private DaggerSwitchExamComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder per call; components built separately share no list, adapter or presenter.
   */
  public static SwitchExamComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The warning comes from the raw Provider cast used for the model binding.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Dependencies are stored before they are passed to create(). Here the view, list and adapter
    // come before the presenter that takes them; moving the presenter higher would hand it null
    // fields.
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
    // The layout manager is made from the view provider, on the first get().
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(SwitchExamModule_ProvideLayoutManagerFactory.create(viewProvider));
    // The list is created once, and later get() calls return that same list.
    this.provideListProvider = DoubleCheck.provider(SwitchExamModule_ProvideCollectListFactory.create());
    // The adapter is built over that single list. For example, the adapter the activity receives
    // and the one the presenter receives are the same instance, wrapping the same list.
    this.provideAdapterProvider =
        DoubleCheck.provider(SwitchExamModule_ProvideCollectAdapterFactory.create(provideListProvider));
    // The model is built once, from the repository manager, Gson and Application.
    this.switchExamModelProvider =
        DoubleCheck.provider(
            SwitchExamModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Interface-typed view of the same memoised model.
    this.bindSwitchExamModelProvider = (Provider) switchExamModelProvider;
    // Besides the model, view and services, the presenter gets the adapter and list providers.
    // Because both are memoised, the presenter reaches the very adapter and list that inject gives
    // the activity.
    this.switchExamPresenterProvider =
        DoubleCheck.provider(
            SwitchExamPresenter_Factory.create(
                bindSwitchExamModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideListProvider));
  }

  @Override
  public void inject(SwitchExamActivity activity) {
    injectSwitchExamActivity(activity);
  }

  /**
   * Sets the presenter, layout manager and adapter in that order. The presenter's get() builds the
   * adapter first, and the adapter call after it then returns that cached adapter.
   */
  private SwitchExamActivity injectSwitchExamActivity(SwitchExamActivity instance) {
    BaseViewActivity_MembersInjector.injectMPresenter(instance, switchExamPresenterProvider.get());
    SwitchExamActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    SwitchExamActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). Setters return this, and calling one twice keeps
   * the later value.
   */
  private static final class Builder implements SwitchExamComponent.Builder {
    private AppComponent appComponent;

    private SwitchExamContract.View view;

    @Override
    public SwitchExamComponent build() {
      // Missing inputs cause an IllegalStateException naming the type; for example, build() with
      // only view(...) set fails here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SwitchExamContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSwitchExamComponent(this);
    }

    @Override
    public Builder view(SwitchExamContract.View view) {
      // Null is rejected at once with a NullPointerException.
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
   * Forwards each get() to the AppComponent accessor and throws with the shown message if it
   * returns null.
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
   * The same forwarding for the image loader. A fresh lookup happens on each call, although the
   * memoised presenter asks only once.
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
