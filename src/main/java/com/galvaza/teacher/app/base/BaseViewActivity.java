/*
 * Builds an activity's screen from either the default toolbar layout or a subclass layout, then
 * wraps its content in a StatusLayoutManager and, when a toolbar view is found, in a
 * ToolbarManager. On destroy it unbinds the ButterKnife views and destroys the presenter.
 */
package com.galvaza.teacher.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.app.manager.toolbar.ToolbarManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带标题栏和状态布局的 Activity 基类.
 * 默认 initView 使用 layout_base_view (标题栏 + status_container), initStatusView 返回的布局放入 status_container;
 * 子类也可重写 initView 返回自己的布局, 此时状态布局盖在整个内容上, 布局中含 R.id.toolbar (include layout_toolbar) 时才有 mToolbarManager.
 * 顺序: setupActivityComponent -> 设置布局 -> ButterKnife.bind -> initImmersionBar -> initData
 */
public abstract class BaseViewActivity<P extends IPresenter> extends AppCompatActivity implements Lifecycleable {
    //由 BaseViewActivity_MembersInjector 直接赋值
    protected P mPresenter;
    protected StatusLayoutManager mStatusLayoutManager;
    protected ToolbarManager mToolbarManager;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so mPresenter and other injected fields are set before any view
        // code or initData can reach them.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        setContentView(initView(savedInstanceState));
        FrameLayout container = findViewById(R.id.status_container);
        View content;
        if (container != null) {
            int statusLayout = initStatusView(savedInstanceState);
            // With no status layout an empty FrameLayout is used, so the status manager still has
            // a content view to hide and show.
            content = statusLayout != 0 ? getLayoutInflater().inflate(statusLayout, container, false) : new FrameLayout(this);
            container.addView(content);
        } else {
            // A custom layout has no status_container, so the activity's content frame becomes the
            // container and its first child, the inflated layout, is the content; the status view
            // is then added on top of everything.
            container = findViewById(android.R.id.content);
            content = container.getChildAt(0);
        }
        mStatusLayoutManager = new StatusLayoutManager(container, content, this::onStatusViewRetry);
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            mToolbarManager = ToolbarManager.create(this, toolbar);
        }
        // Binding after the status content is added lets ButterKnife find views inside the status
        // layout too.
        mUnbinder = ButterKnife.bind(this);
        // Runs after binding, so an override can use bound views.
        initImmersionBar();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        // The presenter is destroyed after the views are unbound, and the field is cleared so
        // later callbacks see null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return 整个页面的布局, 默认是标题栏 + 状态布局
     */
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_base_view;
    }

    /**
     * @return 使用默认 initView 时标题栏下方的内容布局
     */
    public int initStatusView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    //状态栏, 默认与标题栏同色
    protected void initImmersionBar() {
        // fitsSystemWindows(true) pads the content below the status bar, which is then coloured
        // common_color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_color)
                .init();
    }

    //状态布局中点击重试
    protected void onStatusViewRetry() {
    }
}
