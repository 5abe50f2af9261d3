/*
 * Fragment-scoped presenter whose getData resets an injected RoleEntity list and then asks the
 * injected adapter and the view to refresh. The model and view are passed to the constructor, and
 * the adapter, list and helpers are assigned by field injection afterwards.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.QuestionProgressContract;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.QuestionProgressAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class QuestionProgressPresenter extends BasePresenter<QuestionProgressContract.Model, QuestionProgressContract.View>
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
	QuestionProgressAdapter mAdapter;
	@Inject
	List<RoleEntity> mData;
					
	@Inject
	public QuestionProgressPresenter(QuestionProgressContract.Model model, QuestionProgressContract.View rootView)
	{
		super(model, rootView);
	}
	
	/**
	 * Empties mData, then appends ten RoleEntity objects made with the no-argument constructor and
	 * left unpopulated, so each call leaves exactly ten entries regardless of what came before.
	 * The adapter is told once that the data changed, after which loading is hidden.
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
