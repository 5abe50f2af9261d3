/*
 * Assembles the objects behind the teacher-progress screen and fills the injectable fields of a
 * TeacherProgressFragment. A Builder collects an AppComponent and the contract View and refuses to
 * build without both; the constructor then runs initialize, which links providers in dependency
 * order. The small nested Provider classes forward app-wide objects such as the repository
 * manager, Gson and Application from the AppComponent on every call. The model, layout manager,
 * list, adapter and presenter are wrapped in DoubleCheck, so each is built once per component
 * instance. inject draws from those cached providers, so the presenter and the fragment share one
 * adapter and one list.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.di.module.TeacherProgressModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.di.module.TeacherProgressModule_ProvideTeacherProgressAdapterFactory;
import com.galvaza.teacher.di.module.TeacherProgressModule_ProvideTeacherProgressListFactory;
import com.galvaza.teacher.mvp.contract.TeacherProgressContract;
import com.galvaza.teacher.mvp.model.TeacherProgressModel;
import com.galvaza.teacher.mvp.model.TeacherProgressModel_Factory;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.presenter.TeacherProgressPresenter;
import com.galvaza.teacher.mvp.presenter.TeacherProgressPresenter_Factory;
import com.galvaza.teacher.mvp.ui.adapter.TeacherProgressAdapter;
import com.galvaza.teacher.mvp.ui.fragment.TeacherProgressFragment;
import com.galvaza.teacher.mvp.ui.fragment.TeacherProgressFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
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

public final class DaggerTeacherProgressComponent implements TeacherProgressComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  /**
   * Holds the single TeacherProgressModel of this component, built lazily on the first get from
   * the repository manager, Gson and Application providers.
   */
  private Provider<TeacherProgressModel> teacherProgressModelProvider;
  /**
   * Same provider object as teacherProgressModelProvider, seen under the contract type, so the
   * presenter gets the identical cached model.
   */
  private Provider<TeacherProgressContract.Model> bindTeacherProgressModelProvider;
  private Provider<TeacherProgressContract.View> viewProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  /**
   * One cached role list; the adapter factory and the presenter factory both read this provider,
   * so both receive the same List object.
   */
  private Provider<List<RoleEntity>> provideListProvider;
  private Provider<TeacherProgressAdapter> provideAdapterProvider;
  private Provider<TeacherProgressPresenter> teacherProgressPresenterProvider;

  /**
   * Private, so instances come only through builder().build(), which has already checked that both
   * inputs are set.
   */
  private DaggerTeacherProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static TeacherProgressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw Provider cast used to expose the model under its
   * contract type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory keeps the provider fields passed to create at that moment, so a
    // field must be assigned before any step that passes it on, or null would be passed in its
    // place.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get build the model and every later get return that same object,
    // including across threads.
    this.teacherProgressModelProvider =
        DoubleCheck.provider(
            TeacherProgressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.bindTeacherProgressModelProvider = (Provider) teacherProgressModelProvider;
    // Wraps the View given to the builder as a provider that returns that one instance; nothing is
    // constructed.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The layout manager is built from the view, so viewProvider has to be assigned before this
    // step.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(TeacherProgressModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideListProvider =
        DoubleCheck.provider(TeacherProgressModule_ProvideTeacherProgressListFactory.create());
    // The adapter is built from the cached list, so it holds the same List that the presenter
    // below receives.
    this.provideAdapterProvider =
        DoubleCheck.provider(TeacherProgressModule_ProvideTeacherProgressAdapterFactory.create(provideListProvider));
    // The first get on the presenter also pulls the model, adapter and list through their cached
    // providers, building any that do not exist yet.
    this.teacherProgressPresenterProvider =
        DoubleCheck.provider(
            TeacherProgressPresenter_Factory.create(
                bindTeacherProgressModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideListProvider));
  }

  @Override
  public void inject(TeacherProgressFragment fragment) {
    injectTeacherProgressFragment(fragment);
  }

  /**
   * The presenter is fetched first and its creation builds the adapter, so the adapter injected
   * afterwards is that same cached instance. Injecting a second fragment with the same component
   * would hand it the same presenter, layout manager and adapter.
   */
  private TeacherProgressFragment injectTeacherProgressFragment(TeacherProgressFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, teacherProgressPresenterProvider.get());
    TeacherProgressFragment_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    TeacherProgressFragment_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters may be called in either order, and a later call
   * replaces an earlier value.
   */
  private static final class Builder implements TeacherProgressComponent.Builder {
    private AppComponent appComponent;

    private TeacherProgressContract.View view;

    @Override
    public TeacherProgressComponent build() {
      // A missing input fails here with an IllegalStateException naming the unset type, rather
      // than later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TeacherProgressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherProgressComponent(this);
    }

    @Override
    public Builder view(TeacherProgressContract.View view) {
      // A null argument fails at once with a NullPointerException, so build only ever sees fields
      // that are unset or non-null.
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
   * Adapts AppComponent.repositoryManager to Provider; every get calls through again with no
   * caching, so the app component decides whether the instance is shared.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result turns into a NullPointerException with this message instead of reaching the
      // model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards AppComponent.gson on every get, with the same null check.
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
   * Forwards AppComponent.application on every get; the model and the presenter both read from
   * this one provider.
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
   * Forwards AppComponent.rxErrorHandler on every get, for the presenter.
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
   * Forwards AppComponent.imageLoader on every get, with the same null check.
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
   * Forwards AppComponent.appManager on every get, with the same null check.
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
