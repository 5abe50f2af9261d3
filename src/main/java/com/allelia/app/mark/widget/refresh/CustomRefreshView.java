/*
 * Builds its layout in code: a SwipeRefreshLayout holds a FrameLayout in which the RecyclerView
 * and the empty-view holder overlap, and a text footer sits below. A pull-down calls
 * OnLoadListener.onRefresh. Scrolling down to the list's end, or tapping the footer after an
 * error, goes through loadMore, which sets loadingMore so that only one load-more waits at a time.
 * The caller ends either kind of load with complete, onNoMore or onError, which clear loadingMore
 * and set the footer.
 */
package com.allelia.app.mark.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list with pull to refresh and load-more at its end. setCreateView gives the view shown
 * instead of the list while it has nothing to show; the footer tells loading, no more and error.
 */
public class CustomRefreshView extends LinearLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyHolder;
    private final Footer footer;
    private OnLoadListener listener;
    /**
     * Checked only in loadMore; turning it off stops new onLoadMore calls but leaves the footer as
     * it is.
     */
    private boolean loadMoreEnable = true;
    /**
     * True from loadMore until complete, onNoMore or onError, so repeated end-of-list scroll
     * events do not call onLoadMore again while one is pending.
     */
    private boolean loadingMore;

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyHolder = new FrameLayout(context);
        emptyHolder.setVisibility(GONE);
        content.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(emptyHolder, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 lets the swipe area fill whatever the footer leaves, so the
        // footer stays on screen below the list.
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new Footer(context);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        swipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // While the empty view is showing, the pull-to-refresh gesture is allowed whatever
                // the hidden list's scroll offset is.
                return emptyHolder.getVisibility() != VISIBLE && recyclerView.canScrollVertically(-1);
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the last row has been reached; a list too short to scroll gets no
                // positive dy here.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error footer acts as a retry button; taps on the loading or no-more
                // text do nothing.
                if (footer.error) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Skips while a refresh is running, while a load-more is pending, when load-more is
        // disabled or when there is no listener.
        if (loadMoreEnable && !loadingMore && !swipe.isRefreshing() && listener != null) {
            setLoadingMore(true);
            listener.onLoadMore();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A new observer is registered on each adapter passed in; it handles only the whole-set
        // onChanged call and hides the empty view once that finds items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                    emptyHolder.setVisibility(GONE);
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * Public so the caller can drive the footer directly; false hides the footer, which also
     * clears a no-more or error message.
     */
    public void setLoadingMore(boolean loading) {
        loadingMore = loading;
        if (loading) {
            footer.onLoadingMore();
        } else {
            footer.hide();
        }
    }

    public boolean isRefreshing() {
        return swipe.isRefreshing();
    }

    /** Ends the refresh or the load-more in progress. */
    public void complete() {
        swipe.setRefreshing(false);
        // Touches the footer only when a load-more was running, so a no-more or error footer stays
        // shown after a refresh completes.
        if (loadingMore) {
            setLoadingMore(false);
        }
    }

    /** The view shown in place of the list (e.g. no data, network error). */
    public void setCreateView(View view) {
        // Replaces any earlier empty view; it stays visible until the setAdapter observer sees
        // items.
        emptyHolder.removeAllViews();
        emptyHolder.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyHolder.setVisibility(VISIBLE);
    }

    /**
     * Leaves loadMoreEnable on, so another scroll to the end calls onLoadMore again and shows the
     * loading text unless the caller disables load-more.
     */
    public void onNoMore() {
        loadingMore = false;
        footer.onNoMore();
    }

    public void onError() {
        loadingMore = false;
        footer.onError();
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * error records whether the current text is the retry prompt; show and hide keep it in step
     * with what is displayed.
     */
    private static class Footer extends TextView implements FooterViewListener {
        boolean error;

        Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 10 dp on every side; at density 3 that is 30 px.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setVisibility(GONE);
        }

        void show(String text, boolean isError) {
            error = isError;
            setText(text);
            setVisibility(VISIBLE);
        }

        void hide() {
            error = false;
            setVisibility(GONE);
        }

        @Override
        public void onLoadingMore() {
            show("加载中…", false);
        }

        @Override
        public void onNoMore() {
            show("没有更多了", false);
        }

        @Override
        public void onError() {
            show("网络错误，点击重新加载", true);
        }
    }
}
