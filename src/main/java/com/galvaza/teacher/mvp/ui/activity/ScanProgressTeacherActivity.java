/*
 * Shows the teacher-side scan progress screen, which mirrors the school screen. A Dagger component
 * injects only the presenter, and initImmersionBar sets a white status bar with auto-darkened
 * icons. Unlike the other screens here, the layout id comes from initView. initData shows the
 * content state and sets up the toolbar with the shared scan-progress title. Messages go to a
 * snackbar, and launches go through ArmsUtils after a null check.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.di.component.DaggerScanProgressTeacherComponent;
import com.galvaza.teacher.mvp.contract.ScanProgressTeacherContract;
import com.galvaza.teacher.mvp.presenter.ScanProgressTeacherPresenter;

public class ScanProgressTeacherActivity extends BaseViewActivity<ScanProgressTeacherPresenter> implements ScanProgressTeacherContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScanProgressTeacherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar. The navigation bar is left
        // unstyled because both of its switches are off.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)                  // 自动透明切换黑色字体
                .init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scan_progress_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status layout has to be switched to content, or the screen would stay in the
        // layout's initial state.
        mStatusLayoutManager.showContent();
        mToolbarManager
                .setBackgroundColor(R.color.white)
                .setTitle(getString(R.string.title_scan_progress))
                .setTitleColor(R.color.text_3)
                .setLeftDrawable(R.drawable.selector_arrow_back_black);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull rejects a null message with an exception before anything is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
