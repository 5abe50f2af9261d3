/*
 * A custom ImageView that stacks a list of bitmaps vertically, each stretched to one fixed column
 * width, and lets the user drag them with one finger and pinch-zoom them with two. onTouchEvent
 * updates the offset x/y and mScale and then invalidates; onDraw applies that scale and offset
 * before drawing each bitmap into the next rectangle down. setBitmaps computes the total stacked
 * height with the same formula onDraw uses, so the size onMeasure reports matches what is drawn.
 * The gesture mode and the vertical-scroll flags are static, so every instance shares them.
 */
package com.allelia.app.mark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.allelia.app.mark.utils.ScreenUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanpingView extends ImageView {
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private Context context;

    private static final float TOUCH_TOLERANCE = 4;
    private Bitmap mBitmap;
    private Bitmap mSrcBitmap;
    private Paint mPaint;
    private Paint mPaintText;
    private Paint mPaintGreen;


    private Rect mSrcRect;
    private Rect mDestRect;

    private Canvas mCanvas;

    private static List<Path> savePath;

    private Path mPath;
    private Paint mBitmapPaint;
    /**
     * Stroke width for both stroke paints; it is read only when setPaintStyle builds them, so
     * changing it afterwards has no effect on existing paints.
     */
    private int currentSize = 5;

    public static int NOW_GESTURESTYLE = 0;
    private OnClickListener onClickListener;
    private int screenWidth;
    private int screenHeight;
    public int ReactIndex = 0;


    public static final int SCALE = 1;//放大了
    public static final int TRANSLATE = 2;//移动中
    /**
     * Zoom factor used by onDraw; it is clamped to the range 0.5 to 2 only when a finger lifts, so
     * during a pinch it can briefly go outside that range.
     */
    public float mScale = 1;//缩放等级
    /**
     * Scale at the end of the previous pinch step, which the next step multiplies by its distance
     * ratio.
     */
    private float mlastScale = 1;
    private PointF mCenterPoint = new PointF(0, 0);
    /**
     * Distance between the two fingers at the previous pinch step.
     */
    private float firstdistance;
    private PointF moveStartPosition = new PointF(0, 0);
    private PointF moveEndPosition = new PointF(0, 0);
    private Matrix matrix;
    private LineLocation mLineLocation;

    public interface OnClickListener {
        public void onClick(int position);
    }

    /**
     * Each constructor runs the same sequence: software layer, then paints and the screen-derived
     * size, then an identity image matrix.
     */
    public QuanpingView(Context context) {
        super(context);
        this.context = context;
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initCanvas();
        initParams();
    }

    public QuanpingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initCanvas();
        initParams();


    }

    public QuanpingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initCanvas();
        initParams();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initParams() {
        matrix = new Matrix();
        super.setImageMatrix(matrix);
    }

    /**
     * Height is the sum of each bitmap scaled to screenWidth with its aspect ratio kept, truncated
     * by integer division; e.g. with screenWidth 1000 a 500x800 bitmap adds 1600. Null entries add
     * nothing, and an empty list gives height 0.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        mBitmaps = bitmaps;
        int height = 0;
        for (Bitmap bitmap : mBitmaps) {
            if (bitmap != null)
                height += bitmap.getHeight() * screenWidth / bitmap.getWidth();
        }
        // The content height replaces the screen height, so the next measure pass, triggered by
        // requestLayout, reports the stacked size.
        screenHeight = height;
        requestLayout();
        invalidate();
    }

    //初始化
    public void initCanvas() {
        setPaintStyle();

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        // Column width that every bitmap is stretched to: the screen width less 50dp.
        screenWidth = (int) (ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dpToPx(context, 50));
        // The full screen height serves as the measured height until setBitmaps replaces it.
        screenHeight = (int) ScreenUtils.getScreenHeight(this.context);


    }

    /*设置画笔属性*/
    private void setPaintStyle() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mPaint.setStrokeWidth(currentSize);
        mPaint.setColor(Color.RED);


        mPaintText = new Paint();
        mPaintText.setStrokeWidth(10);
        mPaintText.setTextSize(50);
        mPaintText.setColor(Color.RED);
        mPaintText.setTextAlign(Paint.Align.LEFT);

        mPaintGreen = new Paint();
        mPaintGreen.setStyle(Paint.Style.STROKE);
        mPaintGreen.setStrokeJoin(Paint.Join.ROUND);
        mPaintGreen.setStrokeCap(Paint.Cap.ROUND);
        mPaintGreen.setAntiAlias(true);
        mPaintGreen.setDither(true);

        mPaintGreen.setStrokeWidth(currentSize);
        mPaintGreen.setColor(Color.GREEN);
    }


    /**
     * super.onDraw is not called, so only the bitmap list is drawn, not any drawable set through
     * ImageView.
     */
    public void onDraw(Canvas canvas) {
        mCanvas = canvas;
        // The scale pivots on the screen centre rather than the view centre. Because translate
        // follows scale, x and y are in unscaled units: at scale 2 an offset of 100 moves the
        // content 200 pixels on screen.
        canvas.scale(mScale,mScale, ScreenUtils.getScreenWidth(context)/2.0f,ScreenUtils.getScreenHeight(context)/2.0f);
        Logger.e("移动x"+x+"移动y"+y);
        canvas.translate(x,y);
        int left = 0;
        int top = 0;
        int right = screenWidth;
        int bottom = 0;
        // Bitmaps are laid end to end down the column; with screenWidth 1000, a 500x800 and then a
        // 1000x500 bitmap land in (0,0,1000,1600) and (0,1600,1000,2100). Nulls are skipped
        // without leaving a gap.
        for (Bitmap bitmap : mBitmaps) {
            mSrcBitmap = bitmap;
            if (mSrcBitmap != null) {
                int width = mSrcBitmap.getWidth();
                int height = mSrcBitmap.getHeight();
                mSrcRect = new Rect(0, 0, width, height);
                mDestRect = new Rect(left, top, right, bottom + screenWidth * height / width);
                bottom += screenWidth * height / width;
                top = bottom;
                canvas.drawBitmap(mSrcBitmap, mSrcRect, mDestRect, mBitmapPaint);
            }
        }
    }


    /**
     * Only the list is emptied; screenHeight and the offsets are kept, so the measured size stays
     * as before.
     */
    public void clear() {
        mBitmaps=new ArrayList<>();
        invalidate();
    }


    /**
     * Drag offset in unscaled canvas units; it accumulates across gestures and is never reset
     * here.
     */
    private float x=0;//拖动时画布的偏移坐标
    private float y=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture is chosen by the pointer count of each event; events with three or more
        // pointers match no case but are still consumed.
        int pointerCount = event.getPointerCount();
        switch (pointerCount) {
            case 1:
                /*单指触控*/
                NOW_GESTURESTYLE = TRANSLATE;   //设置移动模式
                int startx = (int)event.getX();
                int starty= (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (NOW_GESTURESTYLE == TRANSLATE) {    //获取开始移动的坐标，设置为起始坐标
                            moveStartPosition.x = (int) event.getX();
                            moveStartPosition.y = (int) event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (NOW_GESTURESTYLE == TRANSLATE) {    //移动中，获取移动时的坐标，计算此坐标与起始坐标之差
                            // The start point is moved to the current position after each step, so
                            // every move adds only the change since the last event.
                            if ((int) event.getX() != moveStartPosition.x) {

                                // Once horizontal movement starts, the parent is asked not to take
                                // over the rest of the gesture.
                                getParent().requestDisallowInterceptTouchEvent(true);//通知系统不要拦截该事件

                                Logger.e("移动中x"+(int)event.getX()+"起始x"+moveStartPosition.x);
                                 x+=(int) event.getX()-moveStartPosition.x;

                                moveStartPosition.x = (int)event.getX();
                            }
                            // Vertical dragging applies only while either static flag is set;
                            // SCROLL_TOPDATA starts true, so it is on by default.
                            if (SCROLL_TOPDATA||SCROLL_BOTTOMDATA){
                                if ((int) event.getY() != moveStartPosition.y) {
                                    Logger.e("移动中y"+(int)event.getY()+"起始y"+moveStartPosition.y);
                                    y+=(int) event.getY()-moveStartPosition.y;

                                    Logger.e("移动的"+y);
                                    moveStartPosition.y = (int)event.getY();
                                }
                            }

                            invalidate();
                            //此时的开始坐标变成了移动时的坐标
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.e("抬起时的缩放倍数");

                        // Clamping the scale on release, e.g. 2.6 becomes 2 and 0.3 becomes 0.5,
                        // then stores it as the base for the next pinch.
                        if (mScale < 0.5) {
                            mScale =0.5f;
                        }
                        if (mScale > 2) {
                            mScale =2;
                        }
                        Logger.e("检查缩放倍数后的"+mScale);
                        mlastScale = mScale;
                        invalidate();
                        break;
                }
                break;
            // ACTION_POINTER_DOWN arrives here, since the second finger is already counted, so the
            // starting pinch distance is recorded before any two-finger move.
            case 2:
                NOW_GESTURESTYLE = SCALE;   //设置缩放模式
                getParent().requestDisallowInterceptTouchEvent(true);
                //多指触控
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:   //两指触控时，记录两指之间的距离，归到mScale级别
                        if (NOW_GESTURESTYLE == SCALE) {
                            firstdistance = getDistance(event);   //查看两个手指的距离
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The finger left on the screen drags on from where it is now.
                        int rest = 1 - event.getActionIndex();
                        moveStartPosition.set((int) event.getX(rest), (int) event.getY(rest));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (NOW_GESTURESTYLE == SCALE) {
                            //两指移动时
                            float distance = getDistance(event);
                            // The ratio is incremental: going from 200 to 300 pixels apart
                            // multiplies the scale by 1.5, and both bases are then updated for the
                            // next move.
                            float scale = (distance / firstdistance);
                            mScale = mlastScale * scale;
                            invalidate();
                            firstdistance = distance;   //手指当前的坐标变成了下一手指移动时的坐标起始值
                            mlastScale = mScale;

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.e("抬起时的缩放倍数");

                        if (mScale < 0.5) {
                            mScale =0.5f;
                        }
                        if (mScale > 2) {
                            mScale =2;
                        }
                        Logger.e("检查缩放倍数后的"+mScale);
                        mlastScale = mScale;
                        invalidate();
                        requestLayout();
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * These public static flags are only read in this class and gate vertical dragging for every
     * instance.
     */
    public static boolean SCROLL_TOPDATA=true;//滚到顶部
    public static boolean SCROLL_BOTTOMDATA=false;//滚到底部

    /**
     * The parent's measure specs are ignored; the view always reports exactly screenWidth by
     * screenHeight.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        System.out.println("onMeasure执行了");
        setMeasuredDimension(screenWidth, screenHeight);
        //设置高
    }


    /*
     * 计算两指之间的距离
     * */
    private float getDistance(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        return (float) Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
    }

    /*
     * 获取两指中点PointF
     */
    private PointF getCenterPoint(MotionEvent event) {
        PointF centerPoint = new PointF();
        centerPoint.x = (event.getX() + event.getX(1)) / 2;
        centerPoint.y = (event.getY() + event.getY(1)) / 2;
        return centerPoint;
    }

    class LineLocation {
        int startX,
                startY,
                stopX,
                stopY;

        public LineLocation(int startX, int startY, int stopX, int stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }
    }

}
