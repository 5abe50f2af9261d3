/*
 * Builds each fragment view from layout_base_view: the subclass content from initStatusView goes
 * into status_container, a StatusLayoutManager is laid over it, and the toolbar is either wrapped
 * in a ToolbarManager or removed. initData and setData are empty, so subclasses implement only
 * what they use.
 */
package com.galvaza.teacher.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.app.manager.toolbar.ToolbarManager;

/**
 * 带标题栏和状态布局的 Fragment 基类: 根布局为 layout_base_view, initStatusView 返回的内容放入 status_container.
 * isNeedKeepToolbar 返回 false 时移除标题栏 (mToolbarManager 为 null)
 */
public abstract class BaseViewFragment<P extends IPresenter> extends BaseFragment<P> {
    protected StatusLayoutManager mStatusLayoutManager;
    protected ToolbarManager mToolbarManager;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_base_view, container, false);
        FrameLayout statusContainer = root.findViewById(R.id.status_container);
        // The returned view must have no parent, since it is added to the container right after.
        View content = initStatusView(inflater, statusContainer, savedInstanceState);
        statusContainer.addView(content);
        mStatusLayoutManager = new StatusLayoutManager(statusContainer, content, this::onStatusViewRetry);
        View toolbar = root.findViewById(R.id.toolbar);
        if (isNeedKeepToolbar()) {
            // The toolbar's back icon calls onBackPressed on this host activity.
            mToolbarManager = ToolbarManager.create(getActivity(), toolbar);
        } else {
            // mToolbarManager stays null on this path, so subclass code must check it before use.
            root.removeView(toolbar);
        }
        return root;
    }

    public abstract View initStatusView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    //是否保留标题栏
    protected boolean isNeedKeepToolbar() {
        return true;
    }

    //状态布局中点击重试
    protected void onStatusViewRetry() {
    }
}
