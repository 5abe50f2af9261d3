/*
 * Inflates layout_status_view once, adds it to the container after the content so it draws on top,
 * and switches visibility between the two. Each status call goes through showStatus, which hides
 * the content and sets the spinner, the text and the retry button; showContent reverses that. The
 * retry click goes to the listener given at construction.
 */
package com.galvaza.teacher.app.manager.status;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvaza.teacher.R;

/**
 * 在内容布局与加载中/无数据/网络错误/出错布局 (layout_status_view) 之间切换.
 * 初始显示内容布局; 出错布局上的重试按钮回调 OnRetryListener
 */
public class StatusLayoutManager {

    public interface OnRetryListener {
        void onRetry();
    }

    private final View mContentView;
    private final View mStatusView;
    private final ProgressBar mProgress;
    private final TextView mTvStatus;
    private final TextView mBtnRetry;

    /**
     * @param container   内容布局所在的容器, 状态布局盖在内容布局之上
     * @param contentView 内容布局, 已在 container 中
     */
    public StatusLayoutManager(FrameLayout container, View contentView, OnRetryListener listener) {
        mContentView = contentView;
        // attachToRoot false gives the view the container's layout params without adding it; it is
        // added explicitly below.
        mStatusView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_status_view, container, false);
        mProgress = mStatusView.findViewById(R.id.status_progress);
        mTvStatus = mStatusView.findViewById(R.id.status_text);
        mBtnRetry = mStatusView.findViewById(R.id.status_retry);
        mBtnRetry.setOnClickListener(v -> {
            // A null listener is allowed; the retry button then does nothing.
            if (listener != null) {
                listener.onRetry();
            }
        });
        // Added last in the FrameLayout, so it covers the content whenever both are visible.
        container.addView(mStatusView);
        showContent();
    }

    public void showContent() {
        mContentView.setVisibility(View.VISIBLE);
        mStatusView.setVisibility(View.GONE);
    }

    public void showLoading() {
        showStatus(true, R.string.status_loading, false);
    }

    public void showEmptyData() {
        showStatus(false, R.string.status_empty, true);
    }

    public void showNetWorkError() {
        showStatus(false, R.string.status_network_error, true);
    }

    public void showError() {
        showStatus(false, R.string.status_error, true);
    }

    private void showStatus(boolean loading, int text, boolean retry) {
        mContentView.setVisibility(View.GONE);
        mStatusView.setVisibility(View.VISIBLE);
        // Only the loading state shows the spinner, and only the other states show retry.
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTvStatus.setText(text);
        mBtnRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
    }
}
