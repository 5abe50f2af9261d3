/*
 * Turns three separate visibility signals into one dispatchVisible call. onResume fires it when
 * the fragment is user-visible and not hidden, setUserVisibleHint only once the fragment is
 * resumed, and onHiddenChanged only when the fragment is shown again while resumed.
 */
package com.galvaza.teacher.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
 * 懒加载 Fragment 基类: 每次对用户可见时 (onResume、ViewPager 切到本页、show 出来) 调用 initImmersionBar 和 onVisible;
 * 视图已就绪 (mHasLoadedView) 且数据未加载 (mHasLoadedData) 时调用 lazyLoadData, 由子类在其中置 mHasLoadedData
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends BaseViewFragment<P> {
    protected boolean mHasLoadedView;
    protected boolean mHasLoadedData;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Subclasses that override initData must call super, or mHasLoadedView stays false and
        // lazyLoadData is never reached.
        mHasLoadedView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; in that case onResume dispatches
        // later.
        if (isVisibleToUser && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        onVisible();
        if (mHasLoadedView && !mHasLoadedData) {
            lazyLoadData();
        }
    }

    //第一次可见时加载数据
    protected void lazyLoadData() {
        // An override that neither calls super nor sets the flag runs again on every visibility.
        mHasLoadedData = true;
    }

    //每次对用户可见
    protected void onVisible() {
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    //可见时设置状态栏
    protected void initImmersionBar() {
    }
}
