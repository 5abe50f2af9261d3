/*
 * Shows a tab strip over a ViewPager, colors the selected tab's label and shows or hides a
 * notification mark on each tab. onPageSelected records the chosen page in mPostion. eventMethod
 * handles RefreshTabRedPointEvent posts from the default EventBus and reads that field so it
 * leaves the visible tab's mark alone. Bus registration happens in onCreate and is undone in
 * onDestroy. The screen closes itself on restart once the isMarkExits preference is true.
 */
package com.allelia.app.mark;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.adapter.AllocatingTaskPagerAdapter;
import com.allelia.app.mark.event.RefreshTabRedPointEvent;
import com.allelia.app.mark.smarttabsmarttabLayout.SmartTabLayout;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllocatingTaskctivity extends FragmentActivity implements View.OnClickListener {
    private SmartTabLayout mTab;
    private ViewPager mViewPager;
    int index;
    private AllocatingTaskPagerAdapter adapter;
    /**
     * Selected page index; it starts at 0, which matches the first page shown.
     */
    private int mPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocating_task);
        // The guard skips a second register call when this object is already subscribed, which
        // EventBus reports as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.allocation_id_back).setOnClickListener(this);
        mTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        mViewPager = (ViewPager) findViewById(R.id.allocation_id_viewpager);
        adapter = new AllocatingTaskPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mTab.setCustomTabView(R.layout.custom_tab_icon_and_notification_mark, R.id.custom_tab_icon);
        mTab.setViewPager(mViewPager);
        mTab.setOnPageChangeListener(pageChangeListener);
        // Page 0 is shown first, so its label gets the selected color and its mark is hidden here
        // instead of waiting for a page change.
        View tabs = mTab.getTabAt(0);
        TextView mTv = (TextView) tabs.findViewById(R.id.custom_tab_icon);
        mTv.setTextColor(getResources().getColor(R.color.color_61cbee));
        tabs.findViewById(R.id.custom_tab_notification_mark).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.allocation_id_back) {
            finish();
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The labels are recolored before the position is stored, so later events skip this
            // tab. Its mark is hidden at once because the user is now looking at it.
            onChangeText(position);
            mPostion = position;
            View tab = mTab.getTabAt(position);
            tab.findViewById(R.id.custom_tab_notification_mark).setVisibility(View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void onChangeText(int position) {
        index = position;
        // Walks every tab in adapter order. With three tabs and position 1, tab 1 gets
        // color_61cbee and tabs 0 and 2 get color_969696.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabAt = mTab.getTabAt(i);
            TextView mTv = (TextView) tabAt.findViewById(R.id.custom_tab_icon);
            if (i == index) {
                mTv.setTextColor(getResources().getColor(R.color.color_61cbee));
            } else {
                mTv.setTextColor(getResources().getColor(R.color.color_969696));
            }
        }

    }

    /**
     * Delivered on the main thread, so views can change here. With mPostion 0, an event for
     * position 2 with isShow true shows tab 2's mark, and one for position 0 or -1 changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(RefreshTabRedPointEvent messageEvent) {
        // a tab's list tells whether it has rows; the tab on screen keeps its point hidden
        if (messageEvent.mPostion >= 0 && messageEvent.mPostion != mPostion) {
            mTab.getTabAt(messageEvent.mPostion).findViewById(R.id.custom_tab_notification_mark)
                    .setVisibility(messageEvent.isShow ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // LoginYWYActivity writes false here after a successful login. A true value closes this
        // screen when the user comes back to it.
        boolean isMarkExits = (boolean) SharedPrefrencesUtil.getData(this, "usermark", "isMarkExits", false);
        if (isMarkExits) {
            finish();
        }
    }

}
