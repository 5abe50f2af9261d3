// Stand-in for ImmersionBar (com.gyf.immersionbar), for android.support fragments: styles the status bar
// of an activity's window (colour, light icons on a light colour, a title bar padded below it).
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {
    /**
     * Title bars already padded by the status-bar height, so a second init does not pad again.
     */
    private static final Map<View, Boolean> PADDED_TITLE_BARS = new WeakHashMap<>();

    private final Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mFits;
    private boolean mAutoDarkMode;
    private View mTitleBar;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Styles the window of the fragment's activity.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        this.mStatusBarColorRes = statusBarColor;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.mFits = fits;
        return this;
    }

    /**
     * The navigation bar is never styled, so these leave it as it is.
     */
    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean navigationBarWithKitkatEnable) {
        return this;
    }

    /**
     * Dark status-bar icons when the status-bar colour is light.
     */
    public ImmersionBar autoDarkModeEnable(boolean autoDarkModeEnable) {
        this.mAutoDarkMode = autoDarkModeEnable;
        return this;
    }

    /**
     * Content is drawn under the status bar and this view is padded down by its height.
     */
    public ImmersionBar titleBar(View view) {
        this.mTitleBar = view;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        int color = mStatusBarColorRes != 0 ? ContextCompat.getColor(mActivity, mStatusBarColorRes)
                : mTitleBar != null ? Color.TRANSPARENT : window.getStatusBarColor();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        int flags = decor.getSystemUiVisibility();
        if (mTitleBar != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean light = mAutoDarkMode && Color.alpha(color) != 0 && isLight(color);
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);

        if (mFits) {
            View content = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
        if (mTitleBar != null && PADDED_TITLE_BARS.put(mTitleBar, Boolean.TRUE) == null) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBar.setLayoutParams(lp);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
    }

    private static boolean isLight(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    private int getStatusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
