/*
 * Callbacks a list footer receives to show its loading, no-more-data or retry-after-error state.
 */
package com.allelia.app.mark.widget.refresh;

public interface FooterViewListener {
    /**
     * 加载中
     */
    void onLoadingMore();

    /**
     * 无更多
     */
    void onNoMore();

    /**
     * 网络错误，重新加载
     */
    void onError();
}
