/*
 * Builds PersonalProgressPresenter instances from eight providers. get() calls the constructor
 * with the model and view, then sets the six annotated fields through the static setters of
 * PersonalProgressPresenter_MembersInjector, so the factory and the members injector assign fields
 * the same way. Providers are stored, not read, until get() runs. Every get() call reads each
 * provider once and returns a new presenter, because nothing is cached here.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalProgressPresenter_Factory implements Factory<PersonalProgressPresenter> {
	/**
	 * The model and view providers supply constructor arguments, and the other six supply fields
	 * that are set after the object exists.
	 */
	private final Provider<PersonalProgressContract.Model> modelProvider;

	private final Provider<PersonalProgressContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<PersonalProgressAdapter> mAdapterProvider;

	private final Provider<List<RoleEntity>> mDataProvider;

	public PersonalProgressPresenter_Factory(
					Provider<PersonalProgressContract.Model> modelProvider,
					Provider<PersonalProgressContract.View> rootViewProvider,
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<PersonalProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mDataProvider = mDataProvider;
	}

	/**
	 * Construction comes before field assignment, so the injected fields are still null while the
	 * constructor runs. They are filled in a fixed order: error handler, application, image
	 * loader, app manager, adapter, and finally the data list.
	 */
	@Override
	public PersonalProgressPresenter get() {
		PersonalProgressPresenter instance =
			newPersonalProgressPresenter(modelProvider.get(), rootViewProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMErrorHandler(
										instance, mErrorHandlerProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMApplication(
										instance, mApplicationProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMImageLoader(
										instance, mImageLoaderProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMAppManager(
										instance, mAppManagerProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMAdapter(
										instance, mAdapterProvider.get());
		PersonalProgressPresenter_MembersInjector.injectMData(
										instance, mDataProvider.get());
		return instance;
	}

	/**
	 * Static shortcut for the constructor that only keeps the eight providers and does not call
	 * get() on any of them.
	 */
	public static PersonalProgressPresenter_Factory create(
					Provider<PersonalProgressContract.Model> modelProvider,
					Provider<PersonalProgressContract.View> rootViewProvider,
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<PersonalProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		return new PersonalProgressPresenter_Factory(
										modelProvider,
										rootViewProvider,
										mErrorHandlerProvider,
										mApplicationProvider,
										mImageLoaderProvider,
										mAppManagerProvider,
										mAdapterProvider,
										mDataProvider);
	}

	/**
	 * Creates the presenter with just its constructor arguments and sets no fields, so mAdapter
	 * and mData stay null until something injects them; getData depends on both.
	 */
	public static PersonalProgressPresenter newPersonalProgressPresenter(
					PersonalProgressContract.Model model, PersonalProgressContract.View rootView) {
		return new PersonalProgressPresenter(model, rootView);
	}
}
