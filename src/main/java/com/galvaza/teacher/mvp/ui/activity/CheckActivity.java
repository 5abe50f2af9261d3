/*
 * Shows the marking screen. initData points the marking HTTP client and the "mark" domain at the
 * URL passed in the launching intent and sets up the toolbar. It then builds four
 * CheckDetailFragment pages, one per tab, in a ViewPager linked to a TabLayout. Each tab uses a
 * custom text view whose selected state, color and size are switched by the tab listener. The
 * first tab is styled by hand because the listener is added after it is already selected. The
 * presenter is injected in setupActivityComponent, messages are shown as snackbars, and killMyself
 * closes the screen.
 */
package com.galvaza.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.allelia.app.mark.http.HttpUtil;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.app.manager.toolbar.ToolbarManager;
import com.galvaza.teacher.di.component.DaggerCheckComponent;
import com.galvaza.teacher.mvp.contract.CheckContract;
import com.galvaza.teacher.mvp.presenter.CheckPresenter;
import com.galvaza.teacher.mvp.ui.adapter.CheckPagerAdapter;
import com.galvaza.teacher.mvp.ui.fragment.CheckDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 阅卷
 */
public class CheckActivity extends BaseViewActivity<CheckPresenter> implements CheckContract.View {

    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.tab_layout_check)
    TabLayout mTabLayout;
    @BindView(R.id.check_view_pager)
    ViewPager mViewPager;
    /**
     * Intent extra key holding the marking server's base URL, read in initData.
     */
    public static final String MARK_URL = "mark_url";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this activity as the view, then injects
        // the presenter field.
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        // The activity fits system windows and uses the common color for the status bar;
        // navigation bar handling is switched off.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .navigationBarEnable(false)
                .statusBarColor(R.color.common_color)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id for the base activity to inflate; the @BindView fields are bound
        // against this layout.
        return R.layout.activity_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // No default is applied here: whatever the extra holds, including null when it is absent,
        // goes to both HttpUtil.MARKURL and the "mark" domain.
        String markUrl = getIntent().getStringExtra(MARK_URL);
        HttpUtil.MARKURL = markUrl;
        // the marking module's client is built on MARKURL: rebuild it for this project's server
        HttpUtil.getInstance().getOtherRetrofit();
        // Registers the same URL under the domain name "mark", so RetrofitUrlManager sends
        // requests tagged with that domain to it.
        RetrofitUrlManager.getInstance().putDomain("mark", markUrl);
        ToolbarManager.create(this, mToolbar)
                .setBackgroundColor(R.color.common_color)
                .setTitle(getString(R.string.title_check))
                .setTitleColor(R.color.white)
                .setLeftDrawable(R.drawable.selector_arrow_back_white);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // The title at position i labels the page built with CheckDetailFragment.newInstance(i),
        // so indices 0 to 3 pair each title with its fragment; reordering only the titles would
        // mislabel the pages.
        titleList.add("阅卷");
        titleList.add("仲裁");
        titleList.add("异常");
        titleList.add("重评");
        for (int i = 0; i < titleList.size(); i++) {
            fragmentList.add(CheckDetailFragment.newInstance(i));
        }
        //初始化viewpaper 和 tab
        CheckPagerAdapter adapter = new CheckPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // With 4 pages and a limit of 4, every page stays loaded, so switching tabs does not
        // recreate the fragments.
        mViewPager.setOffscreenPageLimit(fragmentList.size());//缓存页面数量等于list.size()
        // setupWithViewPager creates the tabs from the adapter, so custom tab views can only be
        // attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            //给每个Tab指定一个自定义layout
            if (tab != null) {
                // The custom view replaces the default tab label; the title is then set on its
                // tv_tab from titleList.
                tab.setCustomView(R.layout.item_text_tab_layout);
                TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
                // Tab 0 is already selected when the listener below is registered, so the listener
                // gets no callback for it and the selected style is applied here instead.
                if (i == 0) {
                    tvTab.setSelected(true);
                    tvTab.setTextColor(getResources().getColor(R.color.white));
                    // 18 dp is converted to pixels by dip2px, which is why the unit is
                    // COMPLEX_UNIT_PX; onTabUnselected sets the size back to 14 dp.
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(this, 18));
                }

                tvTab.setText(titleList.get(i));
            }
        }

        //tab选中切换事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // requireNonNull would throw for a tab without a custom view; each tab gets one in
                // the loop above.
                TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
                tvTab.setSelected(true);
                tvTab.setTextColor(getResources().getColor(R.color.white));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(CheckActivity.this, 18));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
                tvTab.setSelected(false);
                tvTab.setTextColor(getResources().getColor(R.color.check_tab_color));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(CheckActivity.this, 14));
            }

            // Reselecting a tab keeps the selected style, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //ViewPager滑动事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // No page handling is needed here; setupWithViewPager already makes the TabLayout
            // follow the pager.
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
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
        // Finishes the activity without setting a result.
        finish();
    }
}
