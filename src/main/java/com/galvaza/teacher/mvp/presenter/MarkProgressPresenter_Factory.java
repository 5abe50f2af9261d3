/*
 * Builds MarkProgressPresenter instances from eight providers. get() first calls the constructor
 * with the model and view, then fills the six annotated fields through the static setters of
 * MarkProgressPresenter_MembersInjector, so field assignment lives in one place. No provider is
 * read until get() runs. Each get() call reads every provider once and returns a fresh presenter,
 * and the factory keeps no instance of its own.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarkProgressPresenter_Factory implements Factory<MarkProgressPresenter> {
	/**
	 * The first two providers feed the constructor, and the remaining six feed field injection
	 * after construction.
	 */
	private final Provider<MarkProgressContract.Model> modelProvider;

	private final Provider<MarkProgressContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<MarkProgressAdapter> mAdapterProvider;

	private final Provider<List<RoleEntity>> mDataProvider;

	public MarkProgressPresenter_Factory(
					Provider<MarkProgressContract.Model> modelProvider,
					Provider<MarkProgressContract.View> rootViewProvider,
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<MarkProgressAdapter> mAdapterProvider,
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
	 * The constructor runs before any field is set, so inside the constructor mErrorHandler,
	 * mAdapter, mData and the other injected fields are still null. Fields are then set in a fixed
	 * order: error handler, application, image loader, app manager, adapter, data.
	 */
	@Override
	public MarkProgressPresenter get() {
		MarkProgressPresenter instance =
			newMarkProgressPresenter(modelProvider.get(), rootViewProvider.get());
		MarkProgressPresenter_MembersInjector.injectMErrorHandler(
										instance, mErrorHandlerProvider.get());
		MarkProgressPresenter_MembersInjector.injectMApplication(
										instance, mApplicationProvider.get());
		MarkProgressPresenter_MembersInjector.injectMImageLoader(
										instance, mImageLoaderProvider.get());
		MarkProgressPresenter_MembersInjector.injectMAppManager(
										instance, mAppManagerProvider.get());
		MarkProgressPresenter_MembersInjector.injectMAdapter(
										instance, mAdapterProvider.get());
		MarkProgressPresenter_MembersInjector.injectMData(
										instance, mDataProvider.get());
		return instance;
	}

	/**
	 * Static entry point equivalent to the constructor; it only stores the providers and resolves
	 * none of them.
	 */
	public static MarkProgressPresenter_Factory create(
					Provider<MarkProgressContract.Model> modelProvider,
					Provider<MarkProgressContract.View> rootViewProvider,
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<MarkProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		return new MarkProgressPresenter_Factory(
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
	 * This is a plain constructor call with no field injection, so a presenter obtained only this
	 * way has null mAdapter and mData, and getData needs them set first.
	 */
	public static MarkProgressPresenter newMarkProgressPresenter(
					MarkProgressContract.Model model, MarkProgressContract.View rootView) {
		return new MarkProgressPresenter(model, rootView);
	}
}
