/*
 * Displays a list of page images stacked top to bottom at one fixed width and paints marking
 * overlays on them: boxes, circles, straight lines and a score beside each box. onDraw zooms the
 * canvas by mScale about the point at half the screen width and height, pans it by the x and y
 * fields, draws the pages, then draws the overlays in content units; onTouchEvent inverts that
 * same mapping to turn touches into content points. Single-finger presses select a box or start a
 * circle or line according to the static NOW_PAINTSTYLE, and a drag pans when zoomed in or is
 * reported as a horizontal swipe when not. Two-finger moves change mScale, which is clamped to
 * 0.5–2 when the fingers lift. Scores in mScores pair by index with the score positions that
 * setReactCoordinates builds, so drawScore needs at least as many positions as scores.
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

/**
 * 标注view
 */

public class MyView extends ImageView {
    /* 记录当前的背景图片*/
    private List<Bitmap> mBitmaps = new ArrayList<>();
    /*
     * 记录所有的批注框
     * ReactCocrdinates角标为的意义为本次批复中的第几个标注
     * */
    private List<ReactCoordinates> mReactCoordinates = new ArrayList<>();
    /*
     * 记录所有的批注圈
     * */
    private List<CircleCenter> mCircleCenters = new ArrayList<>();
    /*
     * 记录所有的分数位置
     * */
    private List<ScoreLocation> mScoreLocations = new ArrayList<>();
    /*
     * 记录所有的分数字符串
     * */
    public List<String> mScores = new ArrayList<>();
    /*
     * 记录所有的划线
     * */
    private List<LineLocation> mLineLocations = new ArrayList<>();
    /*
     * 记录所有批注框上边的高度
     * */
    private List<Float> mHeights = new ArrayList<>();
    /**
     * viewWidth is the width every page is scaled to; viewHeight is the summed page heights plus a
     * blank margin, computed in setBitmaps. onMeasure reports both as they are.
     */
    private int viewWidth, viewHeight;
    /**
     * Stroke width of the red and green paints, read only when setPaintStyle builds them.
     */
    private int currentSize = 5;//笔触大小
    /**
     * Static, so the chosen tool is shared by every MyView instance; onTouchEvent acts on
     * DRAW_RECTANGLE, DRAW_CIRCLE and DRAW_LINE, and DRAW_ARROW or NONE draws nothing.
     */
    public static int NOW_PAINTSTYLE = MyView.DRAW_RECTANGLE;//当前画笔的样式
    /**
     * Start and end of the line being drawn, in content units from the touch mapping; the start is
     * taken on ACTION_DOWN and the end on each ACTION_MOVE.
     */
    private int LineStartX, LineStartY;
    private int LineStopX, LineStopY;

    /**
     * Last single-finger position, used to measure each step of a drag between ACTION_MOVE events.
     */
    private float DownX, DownY;
    /**
     * moveX sums signed horizontal steps and moveY sums absolute vertical steps since ACTION_DOWN,
     * so back-and-forth horizontal motion cancels while vertical wobble adds up. For y steps of
     * +30 and -10 and x steps of +40 and +40, moveY is 40 and moveX is 80.
     */
    private float moveX, moveY;

    public static final int NONE = 0;
    public static final int DRAW_LINE = 1;
    public static final int DRAW_CIRCLE = 2;
    public static final int DRAW_RECTANGLE = 3;
    public static final int DRAW_ARROW = 4;

    public static final int SCALE = 1;
    public static final int TRANSLATE = 2;
    /**
     * Static like NOW_PAINTSTYLE: TRANSLATE on every single-finger press, SCALE once a two-pointer
     * event arrives, and NONE again after a pinch ends on the single-finger ACTION_UP.
     */
    public static int NOW_GESTURESTYLE = NONE;//当前手势的样式
    /**
     * Index of the selected box in mReactCoordinates; it also picks which mScores entry setScrore
     * writes and which box drawReact paints red.
     */
    public int ReactIndex = 0;

    /**
     * Rebuilt for each page in onDraw: the source covers the whole bitmap, and the destination is
     * that page's band in content units.
     */
    private Rect mSrcRect, mDestRect;
    private Paint mBitmapPaint, mPaint, mPaintText, mPaintGreen;
    private Path mPath;
    private Bitmap mSrcBitmap;
    private Canvas mCanvas;
    private static final float TOUCH_TOLERANCE = 4;

    private Matrix matrix;
    private Bitmap mBitmap;
    private Context context;
    private OnClickListener onClickListener;
    /*
     * 两指之间的距离
     * */
    private float firstdistance;
    /**
     * Scale reached at the end of the previous pinch step; each two-finger move multiplies it by
     * the change in finger distance.
     */
    private float mlastScale = 1;
    /**
     * Zoom factor used by onDraw and the touch mapping; 1 is unzoomed. It can leave 0.5–2 during a
     * pinch and is clamped only when fingers lift.
     */
    public float mScale = 1;

    /**
     * Pan offset in content units, applied after the zoom. It changes only while mScale is above
     * 1, stays within plus or minus screen size times (mScale / 2 - 0.5), and is reset to 0
     * otherwise.
     */
    private float x = 0, y = 0;
    private float screenWidth, screenHeight;
    /**
     * Set by the host through setScrollTop and setScrollBottom; vertical panning happens only
     * while one of them is true.
     */
    private boolean SCROLL_TOPDATA = false, SCROLL_BOTTOMDATA = false;
    
    private static List<Path> savePath;

    /**
     * Time of the last single-finger ACTION_DOWN; a swipe counts only if the finger stayed down
     * more than 100 ms.
     */
    private long currentMS;
    /**
     * Pointer position at the last applied pan step; x and y move by the distance from it, and
     * then it is updated.
     */
    private PointF moveStartPosition = new PointF(0, 0);
    private PointF centerPoint;
    private OnBigScaleListener onBigScaleListener;
    private OnHuiPingListener onHuiPingListener;

    /* listener */

    /**
     * 放大缩小监听
     */
    public interface OnBigScaleListener {
        /**
         * @param                     scale 是否是放大
         *                            false 缩小
         *                            true 放大
         */
        void onClick(boolean scale);
    }

    /**
     * 手指在屏幕左右移动
     */
    public interface OnHuiPingListener {
        /**
         * @param eventPointType 方向
         *                       0  左
         *                       1  右
         */
        void onHuiPing(int eventPointType);
    }

    /**
     * The listener is told true when a pinch ends above scale 1 and false otherwise.
     */
    public void setOnBigScaleListener(OnBigScaleListener onBigScaleListener) {
        this.onBigScaleListener = onBigScaleListener;
    }

    /**
     * The listener receives 1 when moveX is positive (a rightward swipe) and 0 when it is
     * negative.
     */
    public void setOnHuiPingListener(OnHuiPingListener onHuiPingListener) {
        this.onHuiPingListener = onHuiPingListener;
    }

    public void setScrollBottom(boolean isBottom) {
        SCROLL_BOTTOMDATA = isBottom;
    }

    public void setScrollTop(boolean isTop) {
        SCROLL_TOPDATA = isTop;
    }

    /**
     * Declares its own OnClickListener, so setOnClickListener below overloads View's setter with a
     * different parameter type instead of replacing it; onClick gets the index of the box just
     * tapped.
     */
    public interface OnClickListener {
        void onClick(int ReactIndex);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    /* listener */
    private boolean isCanSlideHuiping = true;

    /**
     * When false, swipes report nothing and the zoom listener is not called on the single-finger
     * lift; on a two-finger lift it is told false.
     */
    public void setCanSlideHuiping(boolean canSlide) {
        this.isCanSlideHuiping = canSlide;
    }

    /**
     * Takes the page width directly. The two attribute constructors leave viewWidth at 0, so pages
     * draw at zero size until setViewWidth runs before setBitmaps.
     */
    public MyView(Context context, int viewWidth) {
        super(context);
        this.context = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.viewWidth = viewWidth;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getScreenHeight(context);

        initCanvas();
        initParams();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getScreenHeight(context);

        initCanvas();
        initParams();
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getScreenHeight(context);

        initCanvas();
        initParams();
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // An identity matrix is installed as the image matrix; zoom and pan are applied to the
        // canvas in onDraw instead.
        matrix = new Matrix();
        setImageMatrix(matrix);
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Only invalidates: viewHeight keeps the value setBitmaps computed from the previous width
     * until setBitmaps runs again.
     */
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        invalidate();
    }

    /**
     * 设置当前选中框的分数
     */
    public boolean setScrore(String score) {
        // The slot must already exist in mScores; with 3 scores and ReactIndex 3, nothing is set
        // and false is returned.
        if (ReactIndex >= mScores.size()) {
            return false;
        }
        mScores.set(ReactIndex, score);
        invalidate();
        return true;
    }

    public List<String> getScores() {
        return mScores;
    }

    /**
     * Past the end it returns the "-1" marker, the same value drawScore skips; getScoresByIndex
     * below throws instead.
     */
    public String getScoreByIndex(int index) {
        if (mScores != null && mScores.size() > index) {
            return mScores.get(index);
        }
        return "-1";
    }

    /**
     * Keeps the caller's list by reference; drawScore reads one position per entry, so it must not
     * be longer than the box list last given to setReactCoordinates.
     */
    public void setScores(List<String> scores) {
        mScores = scores;
    }

    /**
     * 根据位置获取分数
     */
    public String getScoresByIndex(int index) {
        return mScores.get(index);
    }

    /**
     * 设置批注框的位置
     * */
    public void setReactCoordinates(List<ReactCoordinates> reactCoordinates) {
        // The list is kept by reference, so later changes to it show on the next draw. mHeights and
        // mScoreLocations are rebuilt here.
        this.mReactCoordinates = reactCoordinates;
        // get相对位置画分数
        mHeights = new ArrayList<>();
        mScoreLocations = new ArrayList<>();
        for (int i = 0; i < mReactCoordinates.size(); i++) {
            ReactCoordinates box = this.mReactCoordinates.get(i);
            // mHeights keeps each box's top in list order and is exposed through getHeights.
            mHeights.add(box.getTop());
            // The score text sits 80 units right of and 90 units below the box's top-left corner,
            // in content units. drawScore pairs mScores.get(i) with mScoreLocations.get(i).
            ScoreLocation mScoreLocation = new ScoreLocation(box.getLeft() + 80, box.getTop() + 90);
            mScoreLocations.add(mScoreLocation);
        }
        invalidate();
    }

    public List<Float> getHeights() {
        return mHeights;
    }

    /**
     * Keeps the list by reference. Each page is scaled to viewWidth with its aspect ratio kept,
     * using integer division, the same formula onDraw uses, so the measured height matches what is
     * drawn: a 2000 by 3000 bitmap at width 1080 gives 1620. Then 200 dp of blank space is added.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.mBitmaps = bitmaps;
        int totalBitmap = 0;
        for (Bitmap bitmap : mBitmaps) {
            int pageHeight = viewWidth * bitmap.getHeight() / bitmap.getWidth();
            totalBitmap = totalBitmap + pageHeight;
        }
        //总高度，再加留白
        viewHeight = (int) (totalBitmap + ScreenUtils.dpToPx(context, 200));
        // requestLayout makes onMeasure report the new height, and invalidate redraws.
        requestLayout();
        invalidate();
    }

    /**
     * Builds the paints; every constructor calls it before initParams.
     */
    public void initCanvas() {
        setPaintStyle();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

    }

    /**
     * mPaint, a red stroke, draws the selected box, circles and lines; mPaintGreen draws every
     * other box; mPaintText draws scores at 60 px text size.
     */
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
        mPaintText.setTextSize(60);
        mPaintText.setColor(Color.RED);
        mPaintText.setTextAlign(Paint.Align.LEFT);

        //Green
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
     * ImageView's own drawable is not drawn here; only the page bitmaps and the overlays appear.
     */
    @Override
    public void onDraw(Canvas canvas) {

        mCanvas = canvas;
        // Scale about the point at half the screen width and height, then translate, so a content
        // point c lands at (c + x - half) * mScale + half on screen; onTouchEvent inverts this.
        canvas.scale(mScale, mScale, ScreenUtils.getScreenWidth(context) / 2f, ScreenUtils.getScreenHeight(context) / 2f);
        canvas.translate(x, y);


        // The locals x and y shadow the pan fields from here on: x is each page's right edge and y
        // the bottom of the pages drawn so far.
        int drawX = 0;
        int drawY = 0;
        int x = viewWidth;
        int y = 0;

        for (Bitmap mBitmap : mBitmaps) {
            mSrcBitmap = mBitmap;
            int mBitW = mSrcBitmap.getWidth(); //原始图片宽度 
            int mBitH = mSrcBitmap.getHeight(); //原始图片高度                 

            int pwidth = viewWidth;
            int pheight = pwidth * mBitH / mBitW;

            mSrcRect = new Rect(0, 0, mBitW, mBitH); //字面上理解就是原图中要截取的位置范围 
            // Pages stack downward: with heights 1620 and 1200, the second covers 1620 to 2820 in
            // content units.
            mDestRect = new Rect(drawX, drawY, x, y + pheight);//mDestRect 字面理解就是目标位置范围
            //下一张图drawY增加要目标图片高度
            y = y + pheight;
            drawY = drawY + pheight;
            canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, mBitmapPaint);
        }

        // Overlays are drawn after the pages and in this order, so lines and then the path sit on
        // top of boxes, circles and scores.
        drawReact(canvas);
        drawCircle(canvas);
        drawScore(canvas);
        drawLine(canvas);
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }

    }

    /**
     * Draws every stored line and then the one still being dragged, both with the red paint.
     */
    private void drawLine(Canvas canvas) {
        // 画所有的线
        if (mLineLocations.size() > 0) {
            for (LineLocation mLineLocation : mLineLocations) {

                Logger.e("画了存储的一条线" + mLineLocations.size());
                canvas.drawLine(mLineLocation.startX, mLineLocation.startY, mLineLocation.stopX, mLineLocation.stopY, mPaint);
            }
        }
        // 画移动的线
        if (mLineLocation != null) {
            Logger.e("画了移动中的一条线");
            canvas.drawLine(mLineLocation.startX, mLineLocation.startY, mLineLocation.stopX, mLineLocation.stopY, mPaint);
        }
    }

    /**
     * Walks mScores, not the positions, so mScoreLocations must hold at least as many entries.
     * "-1" and "-1.0" mean no score and are skipped. A whole value loses its decimal, so "5.0"
     * shows 5 and "4.5" shows 4.5; any other non-numeric string makes parseFloat throw.
     */
    private void drawScore(Canvas canvas) {
        for (int i = 0; i < mScores.size(); i++) {
            ScoreLocation mScoreLocation = mScoreLocations.get(i);
            if (!mScores.get(i).equals("-1") && !mScores.get(i).equals("-1.0")) {
                float mask = 1;
                float scores = Float.parseFloat(mScores.get(i));
                if (scores % mask == 0) {
                    int score = (int) scores;
                    // The position is the text baseline at its left end, since the text paint is
                    // left-aligned.
                    canvas.drawText(score + "", mScoreLocation.getLert(), mScoreLocation.getTop(), mPaintText);
                } else {
                    canvas.drawText(scores + "", mScoreLocation.getLert(), mScoreLocation.getTop(), mPaintText);

                }
            }
        }
    }

    /**
     * Only the box at ReactIndex is red; if ReactIndex is past the end, every box is green.
     */
    private void drawReact(Canvas canvas) {
        //画所有的批注框
        for (int i = 0; i < mReactCoordinates.size(); i++) {
            ReactCoordinates mReactCoordinate = mReactCoordinates.get(i);
            //是否当前选中的画框
            if (i == ReactIndex) {
                canvas.drawRect(mReactCoordinate.left, mReactCoordinate.top, mReactCoordinate.right, mReactCoordinate.bottom, mPaint);
            } else {
                canvas.drawRect(mReactCoordinate.left, mReactCoordinate.top, mReactCoordinate.right, mReactCoordinate.bottom, mPaintGreen);
            }
        }
    }


    /**
     * Each circle has a fixed radius of 50 content units, so it grows and shrinks with the zoom.
     */
    private void drawCircle(Canvas canvas) {
        for (CircleCenter mCircleCenter : mCircleCenters) {
            Logger.e("画圈了" + mCircleCenter.CenterX + "    " + mCircleCenter.CenterY);
            canvas.drawCircle(mCircleCenter.CenterX, mCircleCenter.CenterY, 50, mPaint);
        }
    }

    /**
     * Resets scores, boxes, score positions and pages. Circles, lines, mHeights, ReactIndex, zoom
     * and pan are left as they are, and viewHeight is not recomputed.
     */
    public void clear() {
        this.mScores = new ArrayList<>();
        this.mReactCoordinates = new ArrayList<>();
        this.mScoreLocations = new ArrayList<>();
        this.mBitmaps = new ArrayList<>();
        invalidate();
    }


    /*
     * 设置矩形框
     * */
    public static class ReactCoordinates {
        /**
         * Box edges in content units, the space the pages are drawn in; the hit test in
         * onTouchEvent maps them to screen points.
         */
        float left, top, right, bottom;

        public ReactCoordinates(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }
    }

    /**
     * Circle centre in content units, made from the touch point on ACTION_DOWN in circle mode.
     */
    class CircleCenter {
        int CenterX, CenterY;

        public CircleCenter(int x, int y) {
            this.CenterY = y;
            this.CenterX = x;
        }
    }

    /**
     * A straight line in content units; one is rebuilt on each move while drawing and stored on
     * lift.
     */
    class LineLocation {
        int startX, startY, stopX, stopY;

        public LineLocation(int startX, int startY, int stopX, int stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }
    }

    /**
     * Baseline start of one score's text, in content units.
     */
    class ScoreLocation {

        float lert, top;

        public ScoreLocation(float lert, float top) {
            this.lert = lert;
            this.top = top;
        }

        public float getTop() {
            return top;
        }

        public float getLert() {
            return lert;
        }
    }

    /**
     * The line being dragged: non-null only between the first move and the lift in line mode, and
     * drawn by drawLine along with the stored lines.
     */
    private LineLocation mLineLocation;

    /**
     * Always returns true, so the view keeps receiving the rest of every gesture it is given.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // X and Y are the raw view-relative touch point; the box hit test compares mapped edges
        // against them directly.
        int X = (int) event.getX();
        int Y = (int) event.getY();
        // The same point in content units, where circles and lines are kept: onDraw's zoom about
        // the screen centre and its pan, undone.
        float screenWidthHalf = ScreenUtils.getScreenWidth(context) / 2f;
        float screenHeightHalf = ScreenUtils.getScreenHeight(context) / 2f;
        // Example: half width 540, mScale 2 and x 100 turn a touch at 740 into (740 - 540) / 2 +
        // 540 - 100 = 540, and onDraw maps 540 back to 740.
        int contentX = (int) ((X - screenWidthHalf) / mScale + screenWidthHalf - x);
        int contentY = (int) ((Y - screenHeightHalf) / mScale + screenHeightHalf - y);
        // 获得触点个数, 即手指个数
        int pointCount = event.getPointerCount();
        //如果是单指触摸
        if (pointCount == 1) {
            // Single-pointer events; two-pointer events go to the pinch branch below, and three or
            // more are consumed without effect.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Every single-finger press resets the swipe totals and becomes a pan
                    // candidate, whatever tool is active.
                    currentMS = System.currentTimeMillis();

                    DownX = event.getX();
                    DownY = event.getY();
                    moveX = 0;
                    moveY = 0;
                    System.out.println("单指按下手触碰位置X:" + X + "Y:" + Y);
                    moveStartPosition.x = (int) event.getX();
                    moveStartPosition.y = (int) event.getY();
                    NOW_GESTURESTYLE = TRANSLATE;

                    // In rectangle mode a press selects the first box in list order whose mapped
                    // edges contain the raw touch point; other tools never change the selection.
                    if (NOW_PAINTSTYLE == DRAW_RECTANGLE) {
                        int i = 0;
                        //当我处于缩小状态时
                        if (mScale < 1) {
                            System.out.println("当前处于缩小状态");
                            // Each edge is mapped to the screen with onDraw's formula, and the box
                            // is skipped when the touch falls outside it. Example: half width 540,
                            // mScale 0.5 and x 0 map left 100 and right 300 to 320 and 420, so X
                            // must lie in that range.
                            for (i = 0; i < mReactCoordinates.size(); i++) {
                                ReactCoordinates mReactCoordinate = mReactCoordinates.get(i);
                                //当处于缩小状态时可以根据放大倍数，进行比较
                                System.out.print("第" + i + "个框左" + ((screenWidthHalf - mReactCoordinate.left) * (1.0 - mScale) + x)
                                        + "右" + ((mReactCoordinate.right - screenWidthHalf) * mScale + screenWidthHalf + x));

                                // true 判断到触碰的坐标不在框内

                                //左边框
                                if ((mReactCoordinate.left + x - screenWidthHalf) * mScale + screenWidthHalf > X) {
                                    continue;
                                }
                                //右边框
                                if (((mReactCoordinate.right + x - screenWidthHalf) * mScale + screenWidthHalf) < X) {
                                    continue;
                                }
                                //上边框
                                if (mReactCoordinate.top > screenHeightHalf) {
                                    if ((mReactCoordinate.top + y - screenHeightHalf) * mScale + screenHeightHalf > Y) {
                                        continue;
                                    }
                                } else {
                                    System.out.println("上" + ((screenHeightHalf - mReactCoordinate.top) * (1.0 - mScale) + y)
                                            + "下" + (screenHeightHalf + (mReactCoordinate.bottom - screenHeightHalf) * mScale + y));
                                    if ((mReactCoordinate.top + y - screenHeightHalf) * mScale + screenHeightHalf > Y) {
                                        continue;
                                    }
                                }

                                //下边框
                                if ((screenHeightHalf + (mReactCoordinate.bottom + y - screenHeightHalf) * mScale) < Y) {
                                    continue;
                                }
                                break;
                            }
                        } else {
                            System.out.println("当前处于放大状态");
                            // At scale 1 or more, each edge plus the pan offset is scaled about the
                            // screen centre, as onDraw draws it.
                            for (i = 0; i < mReactCoordinates.size(); i++) {
                                ReactCoordinates mReactCoordinate = mReactCoordinates.get(i);
                                System.out.print("第" + i + "个框左" + mReactCoordinate.left * mScale
                                        + "右" + mReactCoordinate.right * mScale);
                                System.out.println("上" + mReactCoordinate.top * mScale
                                        + "下" + mReactCoordinate.bottom * mScale);

                                // true 判断到触碰的坐标不在框内
                                //左边框
                                if ((mReactCoordinate.left + x - screenWidthHalf) * mScale + screenWidthHalf > X) {
                                    continue;
                                }
                                //右边框
                                if ((mReactCoordinate.right + x - screenWidthHalf) * mScale + screenWidthHalf < X) {
                                    continue;
                                }
                                //上边框
                                if ((mReactCoordinate.top + y - screenHeightHalf) * mScale + screenHeightHalf > Y) {
                                    continue;
                                }
                                //下边框
                                if ((mReactCoordinate.bottom + y - screenHeightHalf) * mScale + screenHeightHalf < Y) {
                                    continue;
                                }
                                break;

                            }
                        }

                        //循环提前结束说明触碰到了某个批注框，选中它
                        if (i < mReactCoordinates.size()) {
                            // onClickListener must be set before a box can be tapped, since it is
                            // called here directly.
                            ReactIndex = i;
                            onClickListener.onClick(ReactIndex);
                            invalidate();
                        }
                    }
                    //当代表画笔为圈图时
                    if (NOW_PAINTSTYLE == DRAW_CIRCLE) {
                        System.out.println("当前处于画圈状态");
                        // The circle is added on press, not on lift, at the content point computed
                        // above.
                        CircleCenter mCircleCenter = new CircleCenter(contentX, contentY);
                        mCircleCenters.add(mCircleCenter);
                        invalidate();
                    }
                    //当代表画笔为画线时
                    if (NOW_PAINTSTYLE == DRAW_LINE) {
                        System.out.println("当前处于画线状态");
                        // Only the start is recorded; nothing is drawn until the first move.
                        LineStartX = contentX;
                        LineStartY = contentY;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    System.out.println("移动也触发了");
                    // Panning runs on every single-finger move, so a zoomed view also pans while a
                    // line is being drawn.
                    if (NOW_GESTURESTYLE == TRANSLATE) {
                        moveY += Math.abs(event.getY() - DownY);
                        moveX += (event.getX() - DownX);
                        DownX = event.getX();
                        DownY = event.getY();
                        System.out.println("单指移动，平移中");

                        // x changes only when the pointer has moved at least a whole pixel
                        // horizontally since the last applied step.
                        if ((int) event.getX() != moveStartPosition.x) {
                            // At scale 1 or below, horizontal pan is forced to 0 and the drag only
                            // feeds the swipe test.
                            if (mScale > 1) {
                                x += ((int) event.getX() - moveStartPosition.x);
                                Logger.e("移动中的x" + x + "缩放倍数" + mScale / 2 + "缩放超出屏幕距离" + screenWidth * (mScale / 2 - 0.5));
                                //判断坐标；
                                if (x > screenWidth * (mScale / 2 - 0.5)) {
                                    System.out.println("左越界");
                                    x = (float) (screenWidth * (mScale / 2 - 0.5));
                                } else if (x < -screenWidth * (mScale / 2 - 0.5)) {
                                    System.out.println("右越界");
                                    x = (float) -(screenWidth * (mScale / 2 - 0.5));
                                }
                            } else {
                                x = 0;
                            }
                            moveStartPosition.x = (int) event.getX();
                        }

                        // Vertical panning is taken here only when the host reports top or bottom
                        // and the view is zoomed in; unzoomed, y snaps back to 0. Otherwise the
                        // parent may intercept and scroll.
                        if (SCROLL_TOPDATA || SCROLL_BOTTOMDATA) {
                            System.out.println("缩放倍数" + mScale);
                            if (mScale > 1) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                System.out.println("到头或者到底了");
                                if ((int) event.getY() != moveStartPosition.y) {
                                    y += ((int) event.getY() - moveStartPosition.y);
                                    //判断坐标；
                                    if (y > screenHeight * (mScale / 2 - 0.5)) {
                                        System.out.println("上越界");
                                        y = (float) (screenHeight * (mScale / 2 - 0.5));
                                    } else if (y < -screenHeight * (mScale / 2 - 0.5)) {
                                        y = (float) -(screenHeight * (mScale / 2 - 0.5));
                                    }
                                    moveStartPosition.y = (int) event.getY();
                                }
                            } else {
                                y = 0;
                            }
                        } else {
                            //交给父控件处理触摸事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        invalidate();
                    }

                    // Each move replaces the in-progress line with a new one from the fixed start
                    // to the current content point.
                    if (NOW_PAINTSTYLE == DRAW_LINE) {
                        System.out.println("当前处于画圈状态");
                        LineStopX = contentX;
                        LineStopY = contentY;
                        mLineLocation = new LineLocation(LineStartX, LineStartY, LineStopX, LineStopY);
                        invalidate();

                    }
                    break;

                case MotionEvent.ACTION_UP:
                    //抬手把画的线加入集合
                    if (NOW_PAINTSTYLE == DRAW_LINE) {
                        // A press with no move leaves mLineLocation null, so a tap in line mode
                        // stores nothing.
                        if (mLineLocation != null) {
                            mLineLocations.add(mLineLocation);
                        }
                        Logger.e("存储一条直线");
                        invalidate();
                        mLineLocation = null;
                    }
                    //当手势为缩放时
                    if (NOW_GESTURESTYLE == SCALE) {
                        // A pinch ends when its last finger lifts here. The scale is clamped to
                        // 0.5–2, reported and saved as the base for the next pinch, and the style
                        // is reset to NONE, so the swipe test below is skipped.
                        System.out.println("缩放抬起");
                        if (mScale < (0.5)) {
                            mScale = (float) (0.5);
                        }
                        if (mScale > 2) {
                            mScale = 2;
                        }
                        if (onBigScaleListener != null && isCanSlideHuiping) {
                            if (mScale > 1) {
                                onBigScaleListener.onClick(true);
                            } else {
                                onBigScaleListener.onClick(false);
                            }
                        }


                        for (int i = 0; i < mReactCoordinates.size(); i++) {
                            ReactCoordinates mReactCoordinate = mReactCoordinates.get(i);
                            System.out.print("第" + i + "个框左" + mReactCoordinate.left * mScale
                                    + "右" + mReactCoordinate.right * mScale);
                            System.out.println("上" + mReactCoordinate.top * mScale
                                    + "下" + mReactCoordinate.bottom * mScale);

                        }
                        Logger.e("检查缩放倍数后的" + mScale);
                        mlastScale = mScale;
                        invalidate();
                        NOW_GESTURESTYLE = NONE;
                    }
                    // Swipes are judged only at scale 1 or below, where horizontal drags don't
                    // pan. Example: 150 ms down with moveX 80 and moveY 30 reports 1, and moveX
                    // -80 reports 0; 80 ms, or moveX 40, reports nothing.
                    if (NOW_GESTURESTYLE == TRANSLATE) {
                        if (mScale <= 1) {
                            long time = System.currentTimeMillis() - currentMS;
                            System.out.println("单指抬起");
                            //向右滑动翻页
                            if (time > 100) {
                                if (moveX > 50 && moveX > moveY) {
                                    if (onHuiPingListener != null && isCanSlideHuiping) {
                                        onHuiPingListener.onHuiPing(1);
                                    }
                                }
                            }
                            //向左滑动翻页
                            if (time > 100) {
                                if (moveX < -50 && Math.abs(moveX) > moveY) {
                                    if (onHuiPingListener != null && isCanSlideHuiping) {
                                        onHuiPingListener.onHuiPing(0);
                                    }
                                }
                            }
                        }

                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("取消了");
                    // A cancel, as when the parent takes over the gesture after
                    // requestDisallowInterceptTouchEvent(false), applies the same swipe test, so a
                    // swipe taken over by the parent is still reported.
                    if (NOW_GESTURESTYLE == TRANSLATE) {
                        if (mScale <= 1) {
                            long time = System.currentTimeMillis() - currentMS;


                            System.out.println("单指抬起，回评状态");


                            if (time > 100) {
                                if (moveX > 50 && Math.abs(moveX) > Math.abs(moveY)) {
                                    if (onHuiPingListener != null && isCanSlideHuiping) {
                                        onHuiPingListener.onHuiPing(1);
                                    }
                                }
                            }
                            if (time > 100) {
                                if (moveX < -50 && Math.abs(moveX) > Math.abs(moveY)) {
                                    if (onHuiPingListener != null && isCanSlideHuiping) {
                                        onHuiPingListener.onHuiPing(0);
                                    }
                                }
                            }

                        }

                    }
                    break;
            }
        } else if (pointCount == 2) {

            // Any two-pointer event switches to pinch mode, so the final lift that ends it is
            // handled by the single-pointer ACTION_UP branch.
            NOW_GESTURESTYLE = SCALE;
            //防止监听上下滑动，影响双指缩放
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    System.out.println("双指按下");
                    if (NOW_GESTURESTYLE == SCALE) {
                        // Baseline distance for the first move of the pinch.
                        firstdistance = getDistance(event);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    System.out.println("双指移动");
                    if (NOW_GESTURESTYLE == SCALE) {
                        float mCurrentDistance = getDistance(event);// 获取两点的距离
                        // Incremental zoom: each move multiplies the scale by current over
                        // previous distance. Finger distances of 200, 220 and 242 take mScale from
                        // 1 to 1.1 to 1.21.
                        float scale = mCurrentDistance / firstdistance;
                        mScale = mlastScale * scale;
                        invalidate();
                        firstdistance = mCurrentDistance;
                        mlastScale = mScale;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    System.out.println("双指抬起");
                    // Same clamp as the single-finger lift; onBigScaleListener is called directly
                    // here and is told false whenever isCanSlideHuiping is false.
                    if (mScale < (0.5)) {
                        mScale = (float) (0.5);
                    }
                    if (mScale > 2) {
                        mScale = 2;
                    }
                    if (mScale > 1 && isCanSlideHuiping) {
                        onBigScaleListener.onClick(true);
                    } else {
                        onBigScaleListener.onClick(false);
                    }
                    System.out.println("检查缩放倍数后的" + mScale);
                    Logger.e("检查缩放倍数后的" + mScale);
                    mlastScale = mScale;
                    invalidate();
                    break;
            }
        }
        return true;

    }


    /**
     * Midpoint of pointers 0 and 1; reading pointer index 1 needs an event with at least two
     * pointers.
     */
    private PointF getCenterPoint(MotionEvent event) {
        PointF pointF = new PointF();
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        pointF.x = x;
        pointF.y = y;
        return pointF;
    }

    /**
     * Straight-line distance between pointers 0 and 1: fingers at (0, 0) and (300, 400) give 500.
     */
    private float getDistance(MotionEvent event) {
        // 两点坐标
        float x = event.getX(0);
        float y = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        //两点之间距离
        return (float) Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
    }

    /**
     * Ignores the parent's measure specs and reports viewWidth by viewHeight, so the size comes
     * only from the constructor or setViewWidth and from setBitmaps.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
