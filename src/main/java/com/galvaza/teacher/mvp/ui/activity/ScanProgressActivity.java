/*
 * Lists scan progress rows in a RecyclerView and opens a follow-up screen when a row is tapped.
 * The adapter and layout manager arrive through Dagger, and initData attaches them, fills the
 * adapter's own list and refreshes it. onItemClick picks the unscanned-student list or the detail
 * page depending on which view inside the row was tapped.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.allelia.app.mark.utils.CommUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerScanProgressComponent;
import com.galvaza.teacher.mvp.contract.ScanProgressContract;
import com.galvaza.teacher.mvp.presenter.ScanProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.ScanProgressAdapter;
import com.galvaza.teacher.mvp.ui.widget.MarginItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ScanProgressActivity extends BaseViewActivity<ScanProgressPresenter>
        implements ScanProgressContract.View, DefaultAdapter.OnRecyclerViewItemClickListener {

  @Inject
  ScanProgressAdapter mAdapter;
  @Inject
  RecyclerView.LayoutManager mLayoutManager;
  @BindView(R.id.rl_scan_progress)
  RecyclerView mRlScanProgress;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerScanProgressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  protected void initImmersionBar() {
    // White status bar to match the white toolbar set in initData.
    ImmersionBar.with(this).fitsSystemWindows(true)
            .navigationBarWithKitkatEnable(false).navigationBarEnable(false)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true).init();
  }

  @Override
  public int initStatusView(Bundle savedInstanceState) {
    // The layout comes from initStatusView rather than initView, and initData calls showContent on
    // the status layout manager so that this content is the state shown.
    return R.layout.activity_scan_progress;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mStatusLayoutManager.showContent();
    mToolbarManager.setBackgroundColor(R.color.white).setTitle(getString(R.string.title_scan_progress))
            .setTitleColor(R.color.text_3).setLeftDrawable(R.drawable.selector_arrow_back_black);
    // Attaches the injected layout manager, which must be in place before the adapter can lay out
    // any rows.
    ArmsUtils.configRecyclerView(mRlScanProgress, mLayoutManager);
    mRlScanProgress.setAdapter(mAdapter);
    mRlScanProgress.addItemDecoration(new MarginItemDecoration(this,10));
    mAdapter.setOnItemClickListener(this);
    // The adapter renders straight from the list that getInfos returns, so entries are appended to
    // that list and notifyDataSetChanged is needed for them to appear. The loop adds seven
    // entries, with suffixes 0 through 6.
    List<String> mList = mAdapter.getInfos();
    for (int i=0;i<7;i++) {
      mList.add("hahahha"+i);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);

  }

  @Override
  public void killMyself() {
    finish();

  }

  @Override
  public void onItemClick(View view, int viewType, Object data, int position) {
    // Returns early whenever isFastClick() returns false; only a true result lets the tap through.
    if (!CommUtils.isFastClick()) {
      return;
    }
    Intent intent = null;
    // Only a tap on the unscanned count (the view ScanProgressHolder wires) opens the unscanned
    // list. Any other view in the row falls through to the detail page.
    if (view.getId() == R.id.item_tv_untotal_check) {
      intent = new Intent(this, UnscanStudentActivity.class);
    }
    // intent is still null here for every view except the unscanned count, so the else branch is
    // the fallback that opens the detail page.
    if (intent != null) {
      launchActivity(intent);
    }else {
      intent = new Intent(this, ScanProgressDetailActivity.class);
      launchActivity(intent);
    }

  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
