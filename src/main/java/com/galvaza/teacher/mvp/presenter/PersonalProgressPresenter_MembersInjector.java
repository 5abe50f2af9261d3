/*
 * Sets the six field-injected dependencies of PersonalProgressPresenter from providers. It can set
 * them together through injectMembers, or one at a time through static methods that
 * PersonalProgressPresenter_Factory also uses after construction. The target fields have package
 * access, so these setters have to live in the presenter's package. The constructor's model and
 * view are outside its job.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalProgressPresenter_MembersInjector implements MembersInjector<PersonalProgressPresenter> {
	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<PersonalProgressAdapter> mAdapterProvider;

	private final Provider<List<RoleEntity>> mDataProvider;

	public PersonalProgressPresenter_MembersInjector(
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<PersonalProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mDataProvider = mDataProvider;
	}

	/**
	 * Only stores the providers; none is resolved until injectMembers is called.
	 */
	public static MembersInjector<PersonalProgressPresenter> create(
					Provider<RxErrorHandler> mErrorHandlerProvider,
					Provider<Application> mApplicationProvider,
					Provider<ImageLoader> mImageLoaderProvider,
					Provider<AppManager> mAppManagerProvider,
					Provider<PersonalProgressAdapter> mAdapterProvider,
					Provider<List<RoleEntity>> mDataProvider) {
		return new PersonalProgressPresenter_MembersInjector(
										mErrorHandlerProvider,
										mApplicationProvider,
										mImageLoaderProvider,
										mAppManagerProvider,
										mAdapterProvider,
										mDataProvider);
	}

	/**
	 * Each call reads every provider once and overwrites all six fields in a fixed order. Running
	 * it twice on one presenter replaces the adapter and list with whatever the providers hand out
	 * the second time.
	 */
	@Override
	public void injectMembers(PersonalProgressPresenter instance) {
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
		injectMImageLoader(instance, mImageLoaderProvider.get());
		injectMAppManager(instance, mAppManagerProvider.get());
		injectMAdapter(instance, mAdapterProvider.get());
		injectMData(instance, mDataProvider.get());
	}

	/**
	 * The static setters assign directly and do not check for null, so a null argument simply
	 * leaves that field null.
	 */
	public static void injectMErrorHandler(PersonalProgressPresenter instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}

	public static void injectMApplication(PersonalProgressPresenter instance, Application mApplication) {
		instance.mApplication = mApplication;
	}

	public static void injectMImageLoader(PersonalProgressPresenter instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}

	public static void injectMAppManager(PersonalProgressPresenter instance, AppManager mAppManager) {
		instance.mAppManager = mAppManager;
	}

	/**
	 * getData calls notifyDataSetChanged on the adapter assigned here once the list has been
	 * refilled.
	 */
	public static void injectMAdapter(PersonalProgressPresenter instance, PersonalProgressAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}

	/**
	 * Only the reference is stored; getData later clears and refills this exact list object.
	 */
	public static void injectMData(PersonalProgressPresenter instance, List<RoleEntity> mData) {
		instance.mData = mData;
	}
}
