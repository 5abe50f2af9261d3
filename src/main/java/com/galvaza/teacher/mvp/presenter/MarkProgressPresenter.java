/*
 * Presenter for a fragment-scoped progress screen that fills an injected list of RoleEntity rows
 * with fixed sample values and then tells the injected adapter and the view to refresh. The model
 * and view arrive through the constructor, and the helpers, adapter and list are set through field
 * injection afterwards. getData therefore must not run until field injection has filled mAdapter
 * and mData.
 */
package com.galvaza.teacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galvaza.teacher.mvp.contract.MarkProgressContract;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.adapter.MarkProgressAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MarkProgressPresenter extends BasePresenter<MarkProgressContract.Model, MarkProgressContract.View>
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
	MarkProgressAdapter mAdapter;
	@Inject
	List<RoleEntity> mData;
					
	@Inject
	public MarkProgressPresenter(MarkProgressContract.Model model, MarkProgressContract.View rootView)
	{
		super(model, rootView);
	}
	
	
	/**
	 * Rebuilds mData in place by clearing it and adding ten RoleEntity items, each owning its own
	 * list of five PaperRoleEntity objects that share one teacher name, a finish count of 80 and a
	 * maximum of 100. One call yields 10 × 5 = 50 sub-entries. The same list object is changed
	 * rather than replaced, so anything holding this injected reference sees the new rows.
	 */
	public void getData(){
					// Clearing first keeps repeated calls from growing the list, so a second call
					// still leaves exactly ten entries.
					mData.clear();
					for (int i = 0; i < 10; i++) {
									RoleEntity entity=new RoleEntity();
									List<PaperRoleEntity> paperrole=new ArrayList<PaperRoleEntity>();
									PaperRoleEntity paperRoleEntity=new PaperRoleEntity();
									paperRoleEntity.setTeachername("李明老师");
									paperRoleEntity.setFinishcnt(80);
									paperRoleEntity.setTeacherMaxWorkCnt(100);
									paperrole.add(paperRoleEntity);
									PaperRoleEntity paperRoleEntity1=new PaperRoleEntity();
									paperRoleEntity1.setTeachername("李明老师");
									paperRoleEntity1.setFinishcnt(80);
									paperRoleEntity1.setTeacherMaxWorkCnt(100);
									paperrole.add(paperRoleEntity1);
									PaperRoleEntity paperRoleEntity2=new PaperRoleEntity();
									paperRoleEntity2.setTeachername("李明老师");
									paperRoleEntity2.setFinishcnt(80);
									paperRoleEntity2.setTeacherMaxWorkCnt(100);
									paperrole.add(paperRoleEntity2);
									PaperRoleEntity paperRoleEntity3=new PaperRoleEntity();
									paperRoleEntity3.setTeachername("李明老师");
									paperRoleEntity3.setFinishcnt(80);
									paperRoleEntity3.setTeacherMaxWorkCnt(100);
									paperrole.add(paperRoleEntity3);
									PaperRoleEntity paperRoleEntity4=new PaperRoleEntity();
									paperRoleEntity4.setTeachername("李明老师");
									paperRoleEntity4.setFinishcnt(80);
									paperRoleEntity4.setTeacherMaxWorkCnt(100);
									paperrole.add(paperRoleEntity4);
									entity.setPaperrole(paperrole);
									mData.add(entity);
					}
					// The adapter is notified once, after all ten entries are added, and then the
					// view's loading indicator is hidden.
					mAdapter.notifyDataSetChanged();
					mRootView.hideLoading();
	}
	
	
	/**
	 * The base teardown runs first, then four injected references are dropped; mAdapter and mData
	 * keep their values.
	 */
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
