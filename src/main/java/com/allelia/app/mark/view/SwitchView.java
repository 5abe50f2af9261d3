/*
 * Draws an on/off switch as a rounded track with a white knob and flips it on each tap. The
 * constructor's click listener calls setOpened, which stores the flag and requests a redraw, and
 * then calls the listener. onDraw reads the same flag to choose the track colour and the side the
 * knob sits on.
 */
package com.allelia.app.mark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap turns it over first and then tells the listener (toggleToOn or
 * toggleToOff), so isOpened() already gives the new state there. setOpened tells no one.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips through setOpened so the redraw is requested before the listener runs; the
                // branch below reads the already updated field.
                setOpened(!opened);
                if (listener != null) {
                    if (opened) {
                        listener.toggleToOn(SwitchView.this);
                    } else {
                        listener.toggleToOff(SwitchView.this);
                    }
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * invalidate schedules onDraw, so the knob jumps to its new side at once; there is no
     * animation between the two positions.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 by 28 dp, scaled by density, and resolveSize keeps that unless the parent's
        // spec is exact or smaller; at density 2 the request is 96 by 56 px.
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so the track ends are semicircles; with h = 56, r = 28
        // and the knob centre sits at x = 28 when off or at w - 28 when on.
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? 0xFF4CD964 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 dp less than r, leaving a 2 dp rim of track around it; at density 2
        // that is 28 - 4 = 24 px.
        canvas.drawCircle(opened ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
