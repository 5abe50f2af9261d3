package com.allelia.app.mark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The marking tools' drawer: animateOpen slides its content in, animateClose slides it out, and
 * the listeners hear when either has ended. lock() turns off opening it by dragging.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {
    private static final int DURATION = 250;
    private OnDrawerOpenListener onDrawerOpenListener;
    private OnDrawerCloseListener onDrawerCloseListener;
    private boolean locked;

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lock() {
        locked = true;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isOpened() {
        return getVisibility() == VISIBLE;
    }

    public void animateOpen() {
        setVisibility(VISIBLE);
        slide(-1, 0, new Runnable() {
            @Override
            public void run() {
                if (onDrawerOpenListener != null) {
                    onDrawerOpenListener.onDrawerOpened();
                }
            }
        });
    }

    public void animateClose() {
        slide(0, -1, new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                if (onDrawerCloseListener != null) {
                    onDrawerCloseListener.onDrawerClosed();
                }
            }
        });
    }

    /** Slides by a fraction of its own width (-1: fully out to the start side). */
    private void slide(float from, float to, Runnable end) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        setTranslationX(from * width);
        animate().translationX(to * width).setDuration(DURATION).withEndAction(end);
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        onDrawerOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        onDrawerCloseListener = listener;
    }

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }
}
