/*
 * Serves a fixed list of fragments to a ViewPager: page i is fragments.get(i), and the page count
 * is the list's size.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 阅卷和阅卷进度的 ViewPager: 每页一个 Fragment, 标签的标题由页面自己设置的 customView 显示
 */
public class CheckPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public CheckPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stored by reference, so getItem and getCount read the caller's list directly; asking for
        // a position past its size throws IndexOutOfBoundsException.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
