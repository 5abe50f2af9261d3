/*
 * Wraps a toolbar view and looks up its left text, title and right text once in the constructor.
 * Setup is a single chain such as create(...).setTitle(...).setLeftDrawable(...). Colours are
 * passed as resource ids and resolved with ContextCompat against the activity.
 */
package com.galvaza.teacher.app.manager.toolbar;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvaza.teacher.R;

/**
 * 标题栏 (layout_toolbar) 的设置, 每个 set 方法都返回自身以便链式调用
 */
public class ToolbarManager {
    private final Activity mActivity;
    private final View mToolbar;
    private final TextView mTvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    /**
     * The toolbar must contain all three ids; a missing one leaves its field null and the matching
     * setters throw.
     */
    private ToolbarManager(Activity activity, View toolbar) {
        mActivity = activity;
        mToolbar = toolbar;
        mTvLeft = toolbar.findViewById(R.id.toolbar_left_text);
        mTvTitle = toolbar.findViewById(R.id.toolbar_title);
        mTvRight = toolbar.findViewById(R.id.toolbar_right_text);
    }

    public static ToolbarManager create(Activity activity, View toolbar) {
        return new ToolbarManager(activity, toolbar);
    }

    /**
     * Takes a colour resource id, not an ARGB value; ContextCompat.getColor resolves it.
     */
    public ToolbarManager setBackgroundColor(@ColorRes int color) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, color));
        return this;
    }

    public ToolbarManager setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ToolbarManager setTitleColor(@ColorRes int color) {
        mTvTitle.setTextColor(ContextCompat.getColor(mActivity, color));
        return this;
    }

    //左侧返回图标, 点击关闭当前页面
    public ToolbarManager setLeftDrawable(@DrawableRes int drawable) {
        // Puts the icon at the start of the left text; 0 means no drawable on the other sides.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        mTvLeft.setVisibility(View.VISIBLE);
        // Replaces any earlier click listener on the left view; setLeftText sets none, so left
        // text without an icon has no click action.
        mTvLeft.setOnClickListener(v -> mActivity.onBackPressed());
        return this;
    }

    public ToolbarManager setLeftText(String text) {
        mTvLeft.setText(text);
        mTvLeft.setVisibility(View.VISIBLE);
        return this;
    }

    //字号单位 sp
    public ToolbarManager setLeftTextSize(int size) {
        // COMPLEX_UNIT_SP makes a size of 16 scale with the user's font setting.
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ToolbarManager setLeftTextColor(@ColorRes int color) {
        mTvLeft.setTextColor(ContextCompat.getColor(mActivity, color));
        return this;
    }

    //内边距单位 px
    public ToolbarManager setLeftTextPadding(int left, int top, int right, int bottom) {
        mTvLeft.setPadding(left, top, right, bottom);
        return this;
    }

    public ToolbarManager setRightText(String text) {
        // ToolbarManager sets no click handler on the right text.
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolbarManager setRightTextSize(int size) {
        // Same sp unit as setLeftTextSize.
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ToolbarManager setRightTextColor(@ColorRes int color) {
        mTvRight.setTextColor(ContextCompat.getColor(mActivity, color));
        return this;
    }
}
