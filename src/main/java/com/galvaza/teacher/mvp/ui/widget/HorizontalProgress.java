/*
 * Progress bar that draws a caption over itself and switches its progress drawable by fill level.
 * Styled attributes give the caption, text color and size, left margin, animation time and two
 * drawables. setMax and setProgress both recompute the fill percent and pick the drawable, and
 * setText redraws. startAnimator replays the fill from zero up to the current value.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.galvaza.teacher.R;

public class HorizontalProgress extends ProgressBar {
    private Context mContext;
    /**
     * Replaces mProgressDrawable while the fill is below 15 percent, but only if this attribute
     * was given.
     */
    private Drawable mProgressClipDrawable;
    private Drawable mProgressDrawable;
    private int mTextColor;
    private float mTextSize;
    /**
     * Fraction of max, from 0 up to value/max, updated on each animation frame.
     */
    private float mPercent;

    private int mMax;
    private int mValue;
    private String mText;

    private TextPaint mTextPaint;
    private Rect mRect;
    private float mTextMarginStart;
    /**
     * The defaults are raw pixels, because getDimension returns the given default unchanged when
     * the attribute is absent.
     */
    public static final int DEFAULT_HINT_SIZE = 20; //默认提示文字大小为20px
    public static final int DEFAULT_TEXT_MARGIN_START = 20; //默认文本左边距为20px
    public static final int DEFAULT_ANIM_TIME = 1000;   //默认动画时间为1000毫秒


    private long mAnimTime;

    public HorizontalProgress(Context context) {
        this(context,null);
    }

    public HorizontalProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read first because initPaint uses the text size and color they set.
        initAttrs(attrs);
        initPaint();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.HorizontalProgress);
        mText = ta.getString(R.styleable.HorizontalProgress_pb_text);
        mTextColor = ta.getColor(R.styleable.HorizontalProgress_pb_text_color, Color.WHITE);
        mTextSize = ta.getDimension(R.styleable.HorizontalProgress_pb_text_size,DEFAULT_HINT_SIZE);
        mTextMarginStart = ta.getDimension(R.styleable.HorizontalProgress_pb_text_margin_start,DEFAULT_TEXT_MARGIN_START);
        mAnimTime = ta.getInt(R.styleable.HorizontalProgress_pb_anim_time,DEFAULT_ANIM_TIME);
        mProgressClipDrawable = ta.getDrawable(R.styleable.HorizontalProgress_pb_progress_clip_src);
        mProgressDrawable = ta.getDrawable(R.styleable.HorizontalProgress_android_progressDrawable);
        // The TypedArray is recycled only after every attribute above has been read from it.
        ta.recycle();
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mRect = new Rect();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mText != null){
            mTextPaint.getTextBounds(mText, 0, mText.length(), mRect);
            // Places the baseline so the text bounds center on the bar's vertical middle. With
            // height 40 and bounds top -14 and bottom 2, centerY is -6 and the baseline lands at
            // 26.
            canvas.drawText(mText,mTextMarginStart,getHeight()/2 - mRect.centerY(),mTextPaint);
        }
    }

    public void setText(String text){
        mText = text;
        invalidate();
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        mMax = max;
        refreshDrawable();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // super clamps progress to the range from 0 to max, but mValue keeps the raw argument.
        super.setProgress(progress);
        mValue = progress;
        refreshDrawable();
    }

    public void setValue(float value){
        //防止负数
        value = value < 0 ? 0 : value;

        setProgress((int)value);
    }

    private void refreshDrawable() {
        // Reads max back from the superclass instead of relying on the field.
        mMax = getMax();
        //防止 分母为 0
        float percent = mMax == 0 ? 0 : mValue*100/mMax;
        if(percent < 15 && mProgressClipDrawable != null){
            setProgressDrawable(mProgressClipDrawable);
        }else {
            setProgressDrawable(mProgressDrawable);
        }
    }

    public void startAnimator(){
        // Float division: value 30 of max 120 makes the animation end at 0.25.
        float end = (float) mValue / mMax;
        ValueAnimator mAnimator = ValueAnimator.ofFloat(0, end);
        mAnimator.setDuration(mAnimTime);
        mAnimator.addUpdateListener(animation -> {
            mPercent = (float) animation.getAnimatedValue();
            // Each frame rewrites mValue. The end point was fixed before the animation started, so
            // these writes do not move it. A frame at 0.5 with max 120 sets progress 60.
            mValue = (int) (mPercent * mMax);
            setProgress(mValue);
        });
        mAnimator.start();
    }
}
