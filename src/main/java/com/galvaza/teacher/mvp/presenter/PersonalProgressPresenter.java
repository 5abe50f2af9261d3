/*
 * Fragment-scoped presenter that refreshes an injected RoleEntity list and then tells the injected
 * adapter and view to update. The model and view come through the constructor, and the other
 * collaborators through field injection afterwards.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.PersonalProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.PersonalProgressAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class PersonalProgressPresenter extends BasePresenter<PersonalProgressContract.Model, PersonalProgressContract.View>
{
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	AppManager mAppManager;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	Application mApplication;
	@Inject
	PersonalProgressAdapter mAdapter;
	@Inject
	List<RoleEntity> mData;
					
	@Inject
	public PersonalProgressPresenter(PersonalProgressContract.Model model, PersonalProgressContract.View rootView)
	{
		super(model, rootView);
	}
	
	/**
	 * Clears mData and adds ten RoleEntity objects built with the no-argument constructor and no
	 * values set, so the list always holds exactly ten entries after a call. The adapter is
	 * notified once, then the loading indicator is hidden.
	 */
	public void getData(){
					mData.clear();
					for (int i = 0; i < 10; i++) {
									RoleEntity entity=new RoleEntity();
									mData.add(entity);
					}
					mAdapter.notifyDataSetChanged();
					mRootView.hideLoading();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
}
