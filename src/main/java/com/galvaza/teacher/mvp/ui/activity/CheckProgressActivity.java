/*
 * Shows three swipeable progress pages under a tab strip, with a coloured toolbar above them.
 * initData builds the fragments and their titles in matching order and hands the fragments to a
 * pager adapter. It then links the tabs to the pager and gives each tab a custom text view. A tab
 * listener restyles those text views as the selection moves: the selected tab turns white at 18dp,
 * and a deselected tab takes check_tab_color at 14dp.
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
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseViewActivity;
import com.galvaza.teacher.app.manager.toolbar.ToolbarManager;
import com.galvaza.teacher.di.component.DaggerCheckProgressComponent;
import com.galvaza.teacher.mvp.contract.CheckProgressContract;
import com.galvaza.teacher.mvp.presenter.CheckProgressPresenter;
import com.galvaza.teacher.mvp.ui.adapter.CheckPagerAdapter;
import com.galvaza.teacher.mvp.ui.fragment.PersonalProgressFragment;
import com.galvaza.teacher.mvp.ui.fragment.QuestionProgressFragment;
import com.galvaza.teacher.mvp.ui.fragment.TeacherProgressFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CheckProgressActivity extends BaseViewActivity<CheckProgressPresenter> implements CheckProgressContract.View {

  @BindView(R.id.toolbar)
  View mToolbar;
  @BindView(R.id.tab_layout_check_progress)
  TabLayout mTabLayout;
  @BindView(R.id.check_progress_view_pager)
  ViewPager mViewPager;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component with this activity as the view and injects it, which fills the
    // presenter field through the members injector.
    DaggerCheckProgressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this).fitsSystemWindows(true)
            .navigationBarWithKitkatEnable(false).navigationBarEnable(false)
            .statusBarColor(R.color.common_color)
            .autoDarkModeEnable(true).init();
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_check_progress;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
   ToolbarManager.create(this, mToolbar).setBackgroundColor(R.color.common_color).
           setTitle(getString(R.string.title_check_progress)).setTitleColor(R.color.white)
           .setLeftDrawable(R.drawable.selector_arrow_back_white);
   // The two lists are read by the same index, so title i labels fragment i. Any page that is
   // added, removed or moved must change both lists together, or titleList.get in the loop below
   // throws or mislabels a tab.
   List<Fragment> fragmentList = new ArrayList<>();
   List<String> titleList = new ArrayList<>();
   titleList.add("学校进度");
   titleList.add("题目进度");
   titleList.add("个人进度");
   fragmentList.add(TeacherProgressFragment.newInstance());
   fragmentList.add(QuestionProgressFragment.newInstance());
   fragmentList.add(PersonalProgressFragment.newInstance());
   CheckPagerAdapter adapter = new CheckPagerAdapter(getSupportFragmentManager(),fragmentList);
   mViewPager.setAdapter(adapter);
   // With three pages, a limit of 3 covers both neighbours of any page, so no page's fragment view
   // is torn down while swiping between them.
   mViewPager.setOffscreenPageLimit(fragmentList.size());
   // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be attached
   // after this call; attaching them first would lose them.
   mTabLayout.setupWithViewPager(mViewPager);
   for (int i=0; i<adapter.getCount();i++) {
     TabLayout.Tab tab = mTabLayout.getTabAt(i);
     if (tab != null) {
       tab.setCustomView(R.layout.item_text_tab_layout);
       TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
       // Tab 0 is already selected when the listener is registered below, and registering it does
       // not replay that selection, so tab 0's selected style is set by hand here. The other tabs
       // keep the item layout's own styling until they are first deselected.
       if (i == 0) {
         tvTab.setSelected(true);
         tvTab.setTextColor(getResources().getColor(R.color.white));
         // dip2px returns pixels, so the size is passed as COMPLEX_UNIT_PX; giving that pixel
         // value with a dp or sp unit would scale it twice.
         tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(this, 18));
       }
       tvTab.setText(titleList.get(i));
     }
   }
    // Both callbacks look up tv_tab inside the tab's custom view, so every tab must have gone
    // through the loop above; a tab without one makes requireNonNull throw.
    mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
        tvTab.setSelected(true);
        tvTab.setTextColor(getResources().getColor(R.color.white));
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(CheckProgressActivity.this, 18));
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvTab = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
        tvTab.setSelected(false);
        tvTab.setTextColor(getResources().getColor(R.color.check_tab_color));
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArmsUtils.dip2px(CheckProgressActivity.this, 14));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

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
    // A null message throws at this check before it reaches the snackbar.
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
}
