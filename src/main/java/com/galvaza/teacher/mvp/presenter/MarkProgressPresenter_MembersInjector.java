/*
 * Assigns MarkProgressPresenter's six field-injected dependencies from providers. It can do this
 * all at once through injectMembers, or one field at a time through the static inject methods that
 * the factory also calls. The fields are package-private, so these setters must sit in the same
 * package as the presenter. The constructor arguments, model and view, are not handled here.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarkProgressPresenter_MembersInjector implements MembersInjector<MarkProgressPresenter> {
	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<MarkProgressAdapter> mAdapterProvider;

	private final Provider<List<RoleEntity>> mDataProvider;

	public MarkProgressPresenter_MembersInjector(
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<MarkProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mDataProvider = mDataProvider;
	}

	/**
	 * Wraps the providers without reading them; values are pulled only when injectMembers runs.
	 */
	public static MembersInjector<MarkProgressPresenter> create(
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<MarkProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		return new MarkProgressPresenter_MembersInjector(
										mErrorHandlerProvider,
										mApplicationProvider,
										mImageLoaderProvider,
										mAppManagerProvider,
										mAdapterProvider,
										mDataProvider);
	}

	/**
	 * Reads each provider once per call and assigns the fields in a fixed order. Calling it again
	 * on the same presenter replaces every field with whatever the providers return at that time,
	 * including the list used for mData.
	 */
	@Override
	public void injectMembers(MarkProgressPresenter instance) {
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
		injectMImageLoader(instance, mImageLoaderProvider.get());
		injectMAppManager(instance, mAppManagerProvider.get());
		injectMAdapter(instance, mAdapterProvider.get());
		injectMData(instance, mDataProvider.get());
	}

	/**
	 * Each static setter writes one field directly with no null check, so passing null leaves that
	 * field null.
	 */
	public static void injectMErrorHandler(MarkProgressPresenter instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}

	public static void injectMApplication(MarkProgressPresenter instance, Application mApplication) {
		instance.mApplication = mApplication;
	}

	public static void injectMImageLoader(MarkProgressPresenter instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}

	public static void injectMAppManager(MarkProgressPresenter instance, AppManager mAppManager) {
		instance.mAppManager = mAppManager;
	}

	/**
	 * The adapter set here is the one getData notifies after rebuilding the list.
	 */
	public static void injectMAdapter(MarkProgressPresenter instance, MarkProgressAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}

	/**
	 * Replaces the list reference itself; later getData calls clear and fill whatever list is
	 * passed here, not a copy of it.
	 */
	public static void injectMData(MarkProgressPresenter instance, List<RoleEntity> mData) {
		instance.mData = mData;
	}
}
