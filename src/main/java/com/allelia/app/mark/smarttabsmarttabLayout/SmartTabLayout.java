/*
 * Draws a strip of equal-width tabs, one per page of a ViewPager, with a 2dp indicator line under
 * the current page's tab. setCustomTabView must be called before setViewPager, because
 * setViewPager inflates the tabs from the layout and text-view ids stored there. The pager must
 * also already have its adapter. A tab tap moves the pager, and the pager's page events redraw the
 * strip and are passed on to any listener given through setOnPageChangeListener.
 */
package com.allelia.app.mark.smarttabsmarttabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager: one tab per page, built from the custom tab layout with the
 * page title in its text view; tapping a tab shows its page, and a line marks the current one.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private int tabLayoutId;
    private int tabTextViewId;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener userListener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs for this container, since the indicator is drawn there and not by
        // a child view.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF61CBEE);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabLayoutId = layoutResId;
        tabTextViewId = textViewId;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing the strip first means a second call rebuilds the tabs instead of appending to
        // them.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index lets the click listener capture it, so tab i always
            // selects page i.
            final int position = i;
            View tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, tabStrip, false);
            ((TextView) tab.findViewById(tabTextViewId)).setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share: three tabs on a 900 px strip
            // get 300 px each.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redrawing on each scroll and selection lets onDraw move the indicator to the
                // pager's current item.
                invalidate();
                if (userListener != null) {
                    userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (userListener != null) {
                    userListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userListener != null) {
                    userListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setViewPager is called, or when no tab exists at the current index, no indicator
        // is drawn.
        View tab = viewPager == null ? null : getTabAt(viewPager.getCurrentItem());
        if (tab != null) {
            // The indicator is 2dp tall, so at density 3.0 it is 6 px. It runs along the bottom
            // edge, between the current tab's left and right bounds.
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
