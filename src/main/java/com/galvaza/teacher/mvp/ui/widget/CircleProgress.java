/*
 * Draws a ring progress indicator: a full background ring, then a rounded arc from the top running
 * clockwise over the value's share of the maximum, and, when enabled, the whole percentage as
 * centred text. The three setters only store a field and invalidate, so onDraw works out the
 * percentage from mValue and mMaxValue again on every pass. Both arcs and the text share one oval
 * sized to the smaller side of the view, anchored at the top-left corner.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galvaza.teacher.R;

/**
 * 圆环进度: 灰色底环上画出 value/max 的弧, setDrawValue(true) 时在圆心写出百分比
 */
public class CircleProgress extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mMaxValue;
    private int mValue;
    private boolean mDrawValue = true;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.circle_progress_bg));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.common_color));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_3));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setDrawValue(boolean drawValue) {
        mDrawValue = drawValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        mValue = value;
        invalidate();
    }

    //0 到 100, max 不大于 0 时为 0
    private int getPercent() {
        if (mMaxValue <= 0) {
            return 0;
        }
        // Integer division truncates before the clamp. For example, value 7 of max 9 gives 700 / 9
        // = 77, a value above max clamps to 100, and a negative value clamps to 0.
        return Math.max(0, Math.min(100, mValue * 100 / mMaxValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke's outer edge on the view bounds. With a
        // 6px stroke in a 100x80 view, size is 80 and the oval runs from 3 to 77 on both axes.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mOval.set(half, half, size - half, size - half);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // A start angle of -90 begins the sweep at twelve o'clock. A 25% value sweeps 360 * 25 /
        // 100 = 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * getPercent() / 100, false, mProgressPaint);
        if (mDrawValue) {
            // Ascent is negative, so subtracting the mean of descent and ascent shifts the
            // baseline down until the text's vertical middle sits on the ring's centre.
            float baseline = size / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(getPercent() + "%", size / 2, baseline, mTextPaint);
        }
    }
}
