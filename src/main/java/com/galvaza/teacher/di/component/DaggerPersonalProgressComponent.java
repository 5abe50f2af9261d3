/*
 * Builds the object graph behind PersonalProgressFragment. A Builder takes an AppComponent and the
 * PersonalProgressContract.View, and initialize() links providers for the model, a LayoutManager
 * made from the view, a RoleEntity list, and an adapter made from that list. It also links a
 * presenter that receives the model, the view, app-wide services, the adapter and the list.
 * Everything except the AppComponent-backed providers keeps its first instance, so the fragment
 * and the presenter end up holding the same adapter and list. inject() then fills three fields of
 * the fragment.
 */
package com.galvaza.teacher.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.galvaza.teacher.di.module.PersonalProgressModule_ProvideLayoutManagerFactory;
import com.galvaza.teacher.di.module.PersonalProgressModule_ProvidePersonalProgressAdapterFactory;
import com.galvaza.teacher.di.module.PersonalProgressModule_ProvidePersonalProgressListFactory;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.model.PersonalProgressModel;
import com.galvaza.teacher.mvp.model.PersonalProgressModel_Factory;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.presenter.PersonalProgressPresenter;
import com.galvaza.teacher.mvp.presenter.PersonalProgressPresenter_Factory;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;
import com.galvaza.teacher.mvp.ui.fragment.PersonalProgressFragment;
import com.galvaza.teacher.mvp.ui.fragment.PersonalProgressFragment_MembersInjector;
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

public final class DaggerPersonalProgressComponent implements PersonalProgressComponent {
  /**
   * The AppComponent-backed providers below are not cached; each get() goes back to the
   * AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;
  private com_jess_arms_di_component_AppComponent_application applicationProvider;
  /**
   * Caches the concrete model; the field after it holds the same provider under the contract type.
   */
  private Provider<PersonalProgressModel> personalProgressModelProvider;
  private Provider<PersonalProgressContract.Model> bindPersonalProgressModelProvider;
  private Provider<PersonalProgressContract.View> viewProvider;
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
  /**
   * Made from the view and cached, so repeated injections on one component get one LayoutManager.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
  /**
   * One cached list, handed to both the adapter factory and the presenter factory, so both receive
   * the same instance.
   */
  private Provider<List<RoleEntity>> provideListProvider;
  private Provider<PersonalProgressAdapter> provideAdapterProvider;
  private Provider<PersonalProgressPresenter> personalProgressPresenterProvider;

  private DaggerPersonalProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static PersonalProgressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider references it is given. For example,
   * provideListProvider must exist before provideAdapterProvider, and both must exist before the
   * presenter provider, or null would be captured. No object is created until some get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.personalProgressModelProvider =
        DoubleCheck.provider(
            PersonalProgressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Unchecked raw cast that reuses the model provider as a PersonalProgressContract.Model
    // provider. It is valid only while PersonalProgressModel implements that interface, and it is
    // the reason for the suppression on initialize().
    this.bindPersonalProgressModelProvider = (Provider) personalProgressModelProvider;
    // Wraps the view that build() already checked for null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(PersonalProgressModule_ProvideLayoutManagerFactory.create(viewProvider));
    // Takes no inputs; the module supplies the list on its own.
    this.provideListProvider =
        DoubleCheck.provider(PersonalProgressModule_ProvidePersonalProgressListFactory.create());
    // The adapter factory is given the cached list provider, so the adapter is built on the same
    // list the presenter will get.
    this.provideAdapterProvider =
        DoubleCheck.provider(PersonalProgressModule_ProvidePersonalProgressAdapterFactory.create(provideListProvider));
    // Arguments follow the parameter order of PersonalProgressPresenter_Factory.create, ending
    // with the adapter and then the list.
    this.personalProgressPresenterProvider =
        DoubleCheck.provider(
            PersonalProgressPresenter_Factory.create(
                bindPersonalProgressModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideListProvider));
  }

  @Override
  public void inject(PersonalProgressFragment fragment) {
    injectPersonalProgressFragment(fragment);
  }

  /**
   * The presenter is fetched first, which creates the model, the list and the adapter. The adapter
   * get() two steps later returns that cached adapter rather than a new one. So on a first inject,
   * one list, one adapter and one presenter come into being, and the fragment shares them with the
   * presenter.
   */
  private PersonalProgressFragment injectPersonalProgressFragment(PersonalProgressFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personalProgressPresenterProvider.get());
    PersonalProgressFragment_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    PersonalProgressFragment_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs. Setters chain, and a repeated call overwrites the
   * earlier value.
   */
  private static final class Builder implements PersonalProgressComponent.Builder {
    private AppComponent appComponent;

    private PersonalProgressContract.View view;

    @Override
    public PersonalProgressComponent build() {
      // AppComponent is checked before the view, so a builder with nothing set names AppComponent
      // in the IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PersonalProgressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalProgressComponent(this);
    }

    @Override
    public Builder view(PersonalProgressContract.View view) {
      // A null view is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent is only stored here; it is first queried when a provider's get() runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts repositoryManager() to a Provider. A null result raises NullPointerException with the
   * message below.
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
   * Adapts gson(), asking the AppComponent again on every get().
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
   * Adapts application(); the model factory and the presenter factory share this provider.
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
   * Adapts rxErrorHandler(); only the presenter uses it.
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
   * Adapts imageLoader(), with the same null rejection.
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
   * Adapts appManager(); like the others, it keeps no instance between calls.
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
