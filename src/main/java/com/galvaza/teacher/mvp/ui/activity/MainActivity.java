/*
 * Main screen with two tabs, switched by hiding and showing fragments that already exist rather
 * than by creating them. initData shows the home tab and starts a new-version check. Clicks on the
 * two tab labels go through onClick to showTab. showTab looks up both fragments by tag, shows the
 * requested one, hides the other and marks the matching label selected. Nothing here adds or
 * removes a fragment, so every tab lookup depends on the tags the layout gives.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.app.config.IUmengConfig;
import com.galvaza.teacher.di.component.DaggerMainComponent;
import com.galvaza.teacher.mvp.contract.MainContract;
import com.galvaza.teacher.mvp.presenter.MainPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 主页: 首页 (HomePageFragment) 和我的 (MineFragment) 两个标签, 两个 Fragment 在 activity_main 中以
 * IUmengConfig 的键为 tag 声明, 切换时 show/hide. 进入时检测新版本
 */
public class MainActivity extends BaseViewActivity<MainPresenter> implements MainContract.View {

    /**
     * Its selected state follows the visible tab and is set only in showTab.
     */
    @BindView(R.id.tv_tab_home)
    TextView mTvTabHome;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //状态栏由各标签页设置
    @Override
    protected void initImmersionBar() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before any click, so on entry only home is visible and only its label is selected.
        showTab(IUmengConfig.HOME);
        mPresenter.checkNewVersion();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                showTab(IUmengConfig.HOME);
                break;
            case R.id.tv_tab_mine:
                showTab(IUmengConfig.MINE);
                break;
            default:
                break;
        }
    }

    //显示 tag 对应的标签页, 隐藏另一个
    private void showTab(String tag) {
        // Both fragments are looked up again on each call instead of being cached, so the
        // instances the fragment manager holds at that moment are the ones used.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String key : new String[]{IUmengConfig.HOME, IUmengConfig.MINE}) {
            Fragment fragment = manager.findFragmentByTag(key);
            // A missing fragment is skipped instead of causing a failure; showTab("x") with an
            // unknown tag hides both fragments and selects neither label.
            if (fragment == null) {
                continue;
            }
            // Example: showTab(MINE) shows the MINE fragment and hides HOME; showing a fragment
            // that is already visible changes nothing.
            if (key.equals(tag)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change at once, so the fragments switch together with the label
        // states below. AllowingStateLoss avoids the exception a commit after onSaveInstanceState
        // would throw, but the change may then be lost.
        transaction.commitNowAllowingStateLoss();
        // Compared against the constants, so exactly one label is selected for HOME or MINE and
        // neither for any other tag.
        mTvTabHome.setSelected(IUmengConfig.HOME.equals(tag));
        mTvTabMine.setSelected(IUmengConfig.MINE.equals(tag));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Unlike the splash screen, this screen stays open under the started activity.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
