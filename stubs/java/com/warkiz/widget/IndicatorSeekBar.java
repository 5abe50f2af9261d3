// Stand-in for the seek-bar library's (com.warkiz.widget) IndicatorSeekBar and its builder: a
// SeekBar that spans min..max (getProgress gives a value in that range), with round tick marks,
// a round thumb and a two-colour track, sizes in dp.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

/**
 * Extends the platform SeekBar, while the library's IndicatorSeekBar extends View directly.
 */
public class IndicatorSeekBar extends SeekBar {
    private final Builder builder;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    IndicatorSeekBar(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setMax(builder.max);
        setMin(builder.min);
        setProgress(builder.min);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(builder.thumbColor);
        thumb.setSize(dp(builder.thumbSize), dp(builder.thumbSize));
        setThumb(thumb);
        setProgressTintList(ColorStateList.valueOf(builder.trackProgressColor));
        setProgressBackgroundTintList(ColorStateList.valueOf(builder.trackBackgroundColor));
        setMinHeight(dp(Math.max(builder.trackProgressSize, builder.trackBackgroundSize)));
        setMaxHeight(dp(Math.max(builder.trackProgressSize, builder.trackBackgroundSize)));
        tickPaint.setColor(builder.tickMarksColor);
    }

    /** Reports each value the bar moves to, and the start and end of a drag. */
    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only progress is set; the library's SeekParams also reports the bar, the float
                // progress and fromUser, which is ignored here.
                SeekParams params = new SeekParams();
                params.progress = progress;
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // tick marks, evenly spread from min to max (type 0 shows none)
        if (builder.showTickMarksType == 0 || builder.tickCount < 2) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        for (int i = 0; i < builder.tickCount; i++) {
            // Any nonzero type draws circles, where the library draws squares for type 2 and
            // dividers for type 3.
            canvas.drawCircle(left + width * i / (builder.tickCount - 1), y, dp(builder.tickMarksSize), tickPaint);
        }
    }

    public static class Builder {
        final Context context;
        int max = 100;
        int min = 0;
        int tickCount = 0;
        int showTickMarksType = 0;
        int showIndicatorType = 0;
        int tickMarksColor = 0xFF888888;
        int tickMarksSize = 2;
        int thumbColor = 0xFF888888;
        int thumbSize = 14;
        int trackProgressColor = 0xFF888888;
        int trackProgressSize = 2;
        int trackBackgroundColor = 0xFFDDDDDD;
        int trackBackgroundSize = 2;

        Builder(Context context) {
            this.context = context;
        }

        public Builder max(int max) {
            this.max = max;
            return this;
        }

        public Builder min(int min) {
            this.min = min;
            return this;
        }

        public Builder tickCount(int tickCount) {
            this.tickCount = tickCount;
            return this;
        }

        public Builder showTickMarksType(int type) {
            showTickMarksType = type;
            return this;
        }

        /** The value bubble is not drawn by this stand-in (the caller asks for none). */
        public Builder showIndicatorType(int type) {
            showIndicatorType = type;
            return this;
        }

        public Builder tickMarksColor(int color) {
            tickMarksColor = color;
            return this;
        }

        public Builder tickMarksSize(int size) {
            tickMarksSize = size;
            return this;
        }

        public Builder thumbColor(int color) {
            thumbColor = color;
            return this;
        }

        public Builder thumbSize(int size) {
            thumbSize = size;
            return this;
        }

        public Builder trackProgressColor(int color) {
            trackProgressColor = color;
            return this;
        }

        public Builder trackProgressSize(int size) {
            trackProgressSize = size;
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            trackBackgroundColor = color;
            return this;
        }

        public Builder trackBackgroundSize(int size) {
            trackBackgroundSize = size;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }
    }
}
