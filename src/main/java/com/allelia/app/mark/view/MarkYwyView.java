/*
 * Displays a vertical stack of bitmaps scaled to one width and lets a user mark them: selecting
 * answer boxes, placing fixed text symbols, scores, circles and lines, erasing marks, pinching to
 * zoom and panning. Marks are kept in mLabelBeans in content units. onDraw zooms about the screen
 * centre and then pans by (x, y), and onTouchEvent inverts that transform before storing a tap,
 * while the box and text hit tests map content edges forward to the screen instead. Box scores
 * live in mScores, and drawScore pairs each entry with the mScoreLocations entry of the same
 * index, which setReactCoordinates rebuilds. Score taps add to those scores and the eraser
 * subtracts from them; host code supplies bitmaps, boxes, tool and limits and hears results
 * through the listener interfaces.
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
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.allelia.app.mark.utils.BigDecimalUtils;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends ImageView but draws everything itself in onDraw without calling super, and measures
 * itself from viewWidth and viewHeight rather than from the measure specs.
 */
public class MarkYwyView extends ImageView {

    private static List<Path> savePath;

    /**
     * Page bitmaps, drawn top to bottom, each stretched to viewWidth wide with its aspect ratio
     * kept; setBitmaps replaces this list and recomputes viewHeight from it.
     */
    private List<Bitmap> mBitmaps=new ArrayList<>();

    /**
     * Every placed mark in content units, drawn in list order so later marks paint over earlier
     * ones; the eraser searches it from the end. Null entries are skipped by drawing and erasing.
     */
    private List<LabelBean> mLabelBeans=new ArrayList<>();

    /**
     * Answer boxes in content units; the index into this list is what ReactIndex,
     * LabelBean.itemIndex and mScores refer to.
     */
    private List<ReactCoordinates> mReactCoordinates=new ArrayList<>();

    /**
     * Where each box's score is written, one entry per box, rebuilt by setReactCoordinates at 80
     * right and 90 down from the box's top-left corner.
     */
    private List<ScoreLocation> mScoreLocations=new ArrayList<>();

    /**
     * Score per box as a decimal string, with "-1" or "-1.0" meaning no score; drawScore reads
     * mScoreLocations at the same index, so it expects at least as many locations as scores.
     */
    private List<String> mScores=new ArrayList<>();

    /**
     * Top edge of each box, in box order, filled by setReactCoordinates and handed out by
     * getHeights.
     */
    private List<Float> mHeights=new ArrayList<>();

    private Context context;

    /**
     * Last canvas passed to onDraw, replaced on every draw.
     */
    private Canvas mCanvas;

    /**
     * mPaint is the red stroke for lines, circles, the selected box and any mPath; mPaintGreen
     * strokes the other boxes; mPaintText draws text marks and scores at size 60 and also measures
     * text for the eraser.
     */
    private Paint mBitmapPaint,mPaint,mPaintText,mPaintGreen;

    /**
     * Stroke width in px for mPaint and mPaintGreen, read once when setPaintStyle builds them.
     */
    private int currentSize=5;

    //手势状态
    public static int NOW_GESTURESTYLE=MarkYwyView.NONE;

    /**
     * Gesture states held in NOW_GESTURESTYLE, which is static and so shared by every instance of
     * this view. A one-finger down sets TRANSLATE, any two-finger event sets SCALE, and the
     * release that ends a pinch resets it to NONE.
     */
    public static final int NONE=0;
    public static final int SCALE=1;
    public static final int TRANSLATE=2;

    //画笔状态
    public int NOW_PAINTSTYLE =DRAW_NONE;
    /**
     * Only DRAW_RECTANGLE enables box selection on a finger down; no shown code changes this
     * field.
     */
    public int NOW_PAINT =DRAW_RECTANGLE;
    /**
     * Tool codes for NOW_PAINTSTYLE. They share numbers with the label types below, for example
     * DRAW_LINE and DRAW_TYPE_1 are both 1, so a LabelBean.type must only be compared with
     * DRAW_TYPE_* or DRAW_TEXT_1.
     */
    public static final int DRAW_NONE =0;
    public static final int DRAW_LINE =1;
    public static final int DRAW_CIRCLE =2;
    public static final int DRAW_RECTANGLE =3;  //缩小
    public static final int DRAW_TEXT_1 =4;   //勾
    public static final int DRAW_TEXT_2 =5;  //叉
    public static final int DRAW_TEXT_3 =6;  //更佳
    public static final int DRAW_TEXT_4 =7;  //可疑
    public static final int DRAW_TEXT_5 =9;  //文本
    public static final int DRAW_TEXT_SCORE =11;  //打分
    public static final int ERASER =8;  //橡皮

    //标注类型
    public static final int DRAW_TYPE_1 =1;  //分数
    /**
     * Label types stored in LabelBean.type: DRAW_TYPE_1 marks a score label, DRAW_TYPE_2 a line
     * and DRAW_TYPE_3 a circle. Text marks are stored with DRAW_TEXT_1, which has the same value
     * as DRAW_TYPE_4.
     */
    public static final int DRAW_TYPE_2 =2;  //线
    public static final int DRAW_TYPE_3 =3;  //圈
    public static final int DRAW_TYPE_4 =4;  //文本

    /**
     * Fixed contents of the text marks placed by the DRAW_TEXT_1 to DRAW_TEXT_4 tools.
     */
    public static final String Gou="√";
    public static final String Cha="×";
    public static final String You="优";
    public static final String Yi="疑";

    /**
     * Codes passed to OnGetMaxtagqtyListener: ERROR_MAX_TAG when the selected box already holds
     * maxtagqty tied marks, ERROR_MAX_SCORE when adding score would push its total above maxmark.
     */
    public static final int ERROR_MAX_TAG=1;
    public static final int ERROR_MAX_SCORE=2;

    /**
     * This is the largest distance in px, measured from the line, at which an eraser tap still
     * hits a line.
     */
    int maxAllowOffsetLength = 35;

    //最多标记次数
    private int maxtagqty=1;
    /**
     * Upper bound for a box total when score labels are added up; set from a string by setMaxmark.
     */
    private double maxmark=0;

    //是否可以继续标注
    private boolean isCanTag=true;

    private String text;

    /**
     * Drawn last, over all marks, with mPaint whenever it is non-null.
     */
    private Path mPath;

    //线的坐标位置暂存

    private LabelBean mLineLocation;

    /**
     * Content-unit ends of the line being dragged: the start is set on finger down, the stop on
     * each move.
     */
    private int LineStartX;

    private int LineStartY;

    private int LineStopX;

    private int LineStopY;

    //两点放大缩小缩放

    private float firstdistance;

    /**
     * Identity matrix installed as the image matrix; zoom and pan are applied to the canvas in
     * onDraw instead.
     */
    private  Matrix matrix;

    /**
     * Circle mark radius in content units, used both for drawing and as the eraser's hit distance.
     */
    private float radius=30;

    private TextPaint mTextPaint;
    /**
     * Value each score tap adds to the selected box; emptied when a tap selects a different box,
     * and an empty value adds nothing.
     */
    private String score="";


    /**
     * 上一次触摸的x,y坐标，计算移动距离时使用
     */
    private float DownX, DownY;

    /**
     * 单指移动累计的距离，判断回评滑动时使用
     */
    private float  moveX, moveY;

    private PointF centerPoint;

    /**
     * 开始触屏的时间点
     */
    private long currentMS;

    /**
     * Finger position at the last pan step; pan deltas are measured from it, and each axis is only
     * updated when its integer position changes.
     */
    private PointF moveStartPosition=new PointF(0,0);


    private static final float TOUCH_TOLERANCE = 4;

    /**
     * Measured size of the view; viewHeight stays 0 until setBitmaps runs.
     */
    private  int viewWidth,viewHeight;
    /**
     * Screen size cached at construction and used only for the pan limits; onDraw and the hit
     * tests ask ScreenUtils again each time.
     */
    private float screenWidth,screenHeight;
    private OnClickListener onClickListener;
    private OnBigScaleListener onBigScaleListener;
    private OnHuiPingListener onHuiPingListener;
    private OnTextClickListener onTextClickListener;
    private OnLineCancelClickListener onLineCancelClickListener;
    private OnGetMaxtagqtyListener onGetMaxtagqtyListener;
    /**
     * Nested interface with the same name as View.OnClickListener; inside this class it hides that
     * one, so setOnClickListener below is an overload taking it. Receives the index of a box
     * chosen by tap.
     */
    public interface OnClickListener{
        void onClick(int position);
    }

    /**
     * Told after a pinch ends whether the clamped zoom is above 1.
     */
    public interface OnBigScaleListener{
        void onClick(boolean isBig);
    }

    /**
     * Told of a horizontal swipe at zoom 1 or less: 1 for a swipe to the right, 0 for one to the
     * left.
     */
    public interface OnHuiPingListener{
        void onHuiPing(int isLeft);
    }

    /**
     * Gets the content-unit tap position when the DRAW_TEXT_5 tool is used.
     */
    public interface OnTextClickListener{
        void onClick(int XX,int YY);
    }

    /**
     * Called by setNowPaintstyle whenever the current tool is DRAW_LINE at the time of the call.
     */
    public interface OnLineCancelClickListener{
        void onClick();
    }

    /**
     * Receives ERROR_MAX_TAG or ERROR_MAX_SCORE when a score tap is refused.
     */
    public interface OnGetMaxtagqtyListener{
        void onClick(int code);
    }

    public void setOnBigScaleListener(OnBigScaleListener onBigScaleListener){
        this.onBigScaleListener=onBigScaleListener;
    }

    public void setOnHuiPingListener(OnHuiPingListener onHuiPingListener){
        this.onHuiPingListener=onHuiPingListener;
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener){
        this.onTextClickListener=onTextClickListener;
    }

    public void setOnLineCancelClickListener(OnLineCancelClickListener onLineCancelClickListener){
        this.onLineCancelClickListener=onLineCancelClickListener;
    }

    public void setOnGetMaxtagqtyListener(OnGetMaxtagqtyListener onGetMaxtagqtyListener){
        this.onGetMaxtagqtyListener=onGetMaxtagqtyListener;
    }

    /**
     * Switching tools fires onLineCancelClickListener if the line tool was active, even when
     * DRAW_LINE is chosen again. Choosing DRAW_LINE turns swipes off, and only setCanSlideHuiping
     * turns them back on.
     */
    public void setNowPaintstyle(int position){
        if (NOW_PAINTSTYLE==DRAW_LINE){
            if (onLineCancelClickListener!=null){
                onLineCancelClickListener.onClick();
            }
        }
        NOW_PAINTSTYLE=position;
        if (NOW_PAINTSTYLE==DRAW_LINE){
            isCanSlideHuiping=false;
        }
    }

    /**
     * Sets the amount each DRAW_TEXT_SCORE tap adds; the same string becomes the content of the
     * score label placed.
     */
    public void setScore(String score){
        this.score=score;
    }

    /**
     * A limit of one tag ends placing scores by tap (DRAW_TEXT_SCORE); other tools stay.
     */
    public void setMaxtagqty(int maxtagqty){
        this.maxtagqty=maxtagqty;

        if (maxtagqty==1&&NOW_PAINTSTYLE==DRAW_TEXT_SCORE){
            NOW_PAINTSTYLE=DRAW_NONE;
        }
    }

    /**
     * When false, circle, text, score and line taps create nothing; box selection, erasing and
     * panning still work.
     */
    public void setCanTag(boolean canTag) {
        isCanTag = canTag;
    }

    /**
     * Parsed with Double.parseDouble, so null or non-numeric text throws instead of changing the
     * limit.
     */
    public void setMaxmark(String maxmark) {
        this.maxmark = Double.parseDouble(maxmark);
    }

    /**
     * Together with setScrollTop, gates vertical panning: while either flag is true and the view
     * is zoomed in, a one-finger drag moves y and keeps the parent from intercepting.
     */
    public void setScrollBottom(boolean scrollBottom){
        SCROLL_BOTTOMDATA=scrollBottom;
    }

    public  void setScrollTop(boolean scrollTop){
        SCROLL_TOPDATA=scrollTop;
    }

    /**
     * The box-selection path on finger down calls this listener each time a tap selects a box.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    public void setCanSlideHuiping(boolean canSlideHuiping){
        isCanSlideHuiping=canSlideHuiping;
    }

    /**
     * Set by setScrollTop and setScrollBottom; read only in the one-finger move handler.
     */
    private boolean SCROLL_TOPDATA=false;
    private boolean SCROLL_BOTTOMDATA=false;
    /**
     * Gates OnHuiPingListener swipes and, on the one-finger release path, the OnBigScaleListener
     * call.
     */
    private boolean isCanSlideHuiping=true;


    /**
     * Builds a view with a fixed width; viewHeight is set later by setBitmaps.
     */
    public MarkYwyView(Context context,int width){
        super(context);
        this.context=context;
        // Software layer for all drawing on this view, applied in each constructor.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        viewWidth =width;
        screenWidth= ScreenUtils.getScreenWidth(context);
        screenHeight=ScreenUtils.getScreenHeight(context);
        initCanvas();
        initParams();
    }

    /**
     * Gives the ImageView an identity matrix; onDraw never draws through it.
     */
    private void initParams(){
        matrix = new Matrix();
        setImageMatrix(matrix);

    }

    /**
     * Inflation constructor; viewWidth stays 0 until setViewWidth is called, so the view measures
     * 0 wide until then.
     */
    public MarkYwyView(Context context, AttributeSet attrs){
        super(context,attrs);

        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        screenWidth= ScreenUtils.getScreenWidth(context);
        screenHeight=ScreenUtils.getScreenHeight(context);

        initCanvas();
        initParams();
    }

    public MarkYwyView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context=context;
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        screenWidth= ScreenUtils.getScreenWidth(context);
        screenHeight=ScreenUtils.getScreenHeight(context);

        initCanvas();
        initParams();
    }

    public int getViewWidth()
    {
        return viewWidth;
    }

    /**
     * Redraws but does not request a new layout; viewHeight is only recomputed by setBitmaps.
     */
    public void setViewWidth(int viewWidth)
    {
        this.viewWidth = viewWidth;
        invalidate();
    }


    /**
     * Returns the live list the view draws and edits, not a copy.
     */
    public List<LabelBean> getLabelBeans() {
        return mLabelBeans;
    }

    /**
     * Stores the given list itself, so later taps and erases add to and remove from it. Does not
     * redraw.
     */
    public void setLabelBeans(List<LabelBean> labelBeans) {
        this.mLabelBeans = labelBeans;
    }

    /**
     * Replaces the score of the selected box; returns false and changes nothing when ReactIndex is
     * past the end of mScores.
     */
    public boolean setScrore(String scrore){
        if (ReactIndex>=mScores.size()){
            return false;
        }else {
            mScores.set(ReactIndex,scrore);
        }
        invalidate();
        return true;
    }

    public List<String> getScores(){
        return mScores;
    }

    /**
     * Returns "-1", the no-score marker, for a null list or an index out of range, so callers get
     * the same value as for an unscored box.
     */
    public  String getScoreByIndex(int index){
        if (mScores!=null&&mScores.size()>index&&index>=0){
            return mScores.get(index);
        }else {
            return "-1";
        }
    }

    public  void setScores(List<String> scores){
        mScores=scores;
    }

    /**
     * Unlike getScoreByIndex, does no range check, so an out-of-range index throws from List.get.
     */
    public  String getScoresByIndex(int index){
        return mScores.get(index);
    }

    /**
     * Adds a text mark with the given content at X, Y as stored, in the content units of the other
     * marks, and not tied to any box.
     */
    public  void setTextContent(int X,int Y,String textContent){
        LabelBean labelBean=new LabelBean(DRAW_TEXT_1,X,Y,0,0,textContent);
        mLabelBeans.add(labelBean);
        invalidate();
    }

    /**
     * Replaces the boxes, rebuilds mHeights and mScoreLocations to match them one entry per box,
     * then ties numeric text marks to the boxes containing them. mScores is left as it was.
     */
    public  void setReactCoordinates(List<ReactCoordinates> reactCoordinates){
        mReactCoordinates=reactCoordinates;

        mHeights= new ArrayList<>();
        mScoreLocations=new ArrayList<>();
        for (int i=0;i<mReactCoordinates.size();i++){
            ReactCoordinates box = this.mReactCoordinates.get(i);
            mHeights.add(box.getTop());
            // Example: a box with left 100 and top 400 gets its score drawn at (180, 490).
            ScoreLocation scoreLocation=new ScoreLocation(box.getLeft()+80,box.getTop()+90);
            mScoreLocations.add(scoreLocation);
        }

        //重绘之前要检查数字内容和序号
        if (mLabelBeans!=null){
            // Only DRAW_TEXT_1 marks whose content StringUtils.isNumber accepts are rematched. The
            // inner loop does not stop at its first hit, so where boxes overlap the last box
            // containing the point wins, and a mark outside every box keeps its old itemIndex.
            for (int j=0;j<mLabelBeans.size();j++){
                LabelBean labelBean = mLabelBeans.get(j);
                if (labelBean.type==DRAW_TEXT_1&&StringUtils.isNumber(labelBean.content)){
                    for (int i=0;i<mReactCoordinates.size();i++){
                        ReactCoordinates box = this.mReactCoordinates.get(i);
                        if (box.left<=labelBean.startX&&box.right>=labelBean.startX
                                &&box.top<=labelBean.startY&&box.bottom>=labelBean.startY){
                            labelBean.itemIndex=i;
                        }
                    }
                }
            }
        }

        invalidate();
    }

    /**
     * Removes every score label but leaves mScores untouched and does not redraw.
     */
    public  void clearScoreLabel(){
        Iterator iter=mLabelBeans.iterator();
        while (iter.hasNext()){
            LabelBean labelBean = (LabelBean)iter.next();
            if (labelBean.type==DRAW_TYPE_1){
                iter.remove();
            }
        }
    }

    /**
     * Same as clearScoreLabel but limited to labels tied to the given box; labels with itemIndex
     * -1 never match a position of 0 or more.
     */
    public void clearScoreLabelByIndex(int position){
        Iterator iter=mLabelBeans.iterator();
        while (iter.hasNext()){
            LabelBean labelBean = (LabelBean)iter.next();
            if (labelBean.type==DRAW_TYPE_1&&labelBean.itemIndex==position){
                iter.remove();
            }
        }
    }

    public List<Float> getHeights(){
        return mHeights;
    }

    /**
     * Replaces the pages and sets viewHeight to their summed scaled heights plus 200 dp, then asks
     * for a new layout. viewWidth must already be set; with 0 every page counts as 0 high.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.mBitmaps = bitmaps;

        int current_height=0;

        for (Bitmap bitmap:mBitmaps){
            // Integer math, multiply before divide: a 720 by 1440 bitmap at viewWidth 1080 adds
            // 1440*1080/720 = 2160. onDraw uses the same formula, so the total matches the drawn
            // stack.
            current_height+=bitmap.getHeight()*viewWidth /bitmap.getWidth();
        }

        // Extra 200 dp of space below the last page.
        current_height+=ScreenUtils.dpToPx(context,200);

        viewHeight=current_height;

        requestLayout();
        invalidate();
    }

    /**
     * 初始化画布*/
    public void initCanvas() {
        // Builds all paints; every constructor calls this before initParams.
        setPaintStyle();//设置默认画笔
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * 设置画笔样式*/
    private void setPaintStyle() {
        // Round joins and caps keep line ends and circle strokes smooth; the green paint repeats
        // these settings with another colour.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);  //去掉棱角
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(currentSize);
        mPaint.setColor(Color.RED);
        mPaintText = new Paint();
        mPaintText.setStrokeWidth(10);
        mPaintText.setTextSize(60);
        mPaintText.setColor(Color.RED);
        mPaintText.setTextAlign(Paint.Align.LEFT);

        mPaintGreen = new Paint();
        mPaintGreen.setStyle(Paint.Style.STROKE);
        mPaintGreen.setStrokeJoin(Paint.Join.ROUND);
        mPaintGreen.setStrokeCap(Paint.Cap.ROUND);  //去掉棱角
        mPaintGreen.setAntiAlias(true);
        mPaintGreen.setDither(true);
        mPaintGreen.setStrokeWidth(currentSize);
        mPaintGreen.setColor(Color.GREEN);
    }

    private Rect mSrcRect;
    private Rect mDestRect;
    private Bitmap mSrcBitmap;

    /**
     * Zoom factor applied about the screen centre; set during a pinch and clamped to 0.5..2 only
     * when the pinch ends.
     */
    public float mScale=1;
    /**
     * Zoom at the end of the previous pinch step; each move multiplies it by the change in finger
     * distance.
     */
    private float mlastScale=1;//缩放完采取的，会比当前缩放倍数慢一位

    /**
     * Index of the selected box in mReactCoordinates; decides which box is outlined in red and
     * which score setScrore and score taps change.
     */
    public int ReactIndex =0;
    /**
     * Pan offsets in content units, applied after the zoom, so the content shifts by x * mScale
     * screen px. Each is kept within ±screen size * (mScale/2 - 0.5) and reset to 0 at zoom 1 or
     * less.
     */
    private float x=0;
    private float y=0;

    /**
     * Draws pages, boxes, marks, box scores, then mPath, each layer over the earlier ones. The
     * canvas is zoomed about the screen centre and then translated by (x, y), the transform
     * onTouchEvent inverts.
     */
    @Override
    public void onDraw(Canvas canvas) {

        mCanvas = canvas;
        // The pivot is the screen centre, not the view centre, so every hit test has to use these
        // same ScreenUtils values.
        canvas.scale(mScale,mScale,ScreenUtils.getScreenWidth(context)/2.0f,ScreenUtils.getScreenHeight(context)/2.0f);
        canvas.translate(x,y);

        int left=0,top=0,right=viewWidth,bottom=0;

        for (Bitmap bitmap:mBitmaps){
            mSrcBitmap=bitmap;
            int mBitWidth = mSrcBitmap.getWidth();
            int mBitHeight = mSrcBitmap.getHeight();
            mSrcRect = new Rect(0, 0, mBitWidth, mBitHeight);
            // bottom grows by each page's scaled height before top catches up, stacking pages with
            // no gap.
            mDestRect = new Rect(left, top, right, bottom+=mBitHeight * viewWidth / mBitWidth);
            top=bottom;
            canvas.drawBitmap(mSrcBitmap, mSrcRect, mDestRect, mBitmapPaint);
        }

        drawReact(canvas);

        drawLabel(canvas);

        drawScore(canvas);

        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }

    }

    /**
     * Marks are drawn by type, and labels of any other type are skipped. The line still being
     * dragged is drawn last, above all stored marks.
     */
    private void drawLabel(Canvas canvas){
        if (mLabelBeans!=null){
            for (LabelBean label:mLabelBeans){

                if (label==null){
                    continue;
                }

                    if (label.type==DRAW_TYPE_2){
                    canvas.drawLine(label.startX,label.startY,label.stopX,label.stopY,mPaint);
                }else if (label.type==DRAW_TYPE_3){
                    canvas.drawCircle(label.startX,label.startY,radius,mPaint);
                }else if (label.type==DRAW_TEXT_1){
                    canvas.drawText(label.content,label.startX,label.startY,mPaintText);
                }else if(label.type==DRAW_TYPE_1){
                    canvas.drawText(label.content,label.startX,label.startY,mPaintText);
                }
            }
        }


        // Preview of the line still being dragged; ACTION_UP moves it into mLabelBeans.
        if (mLineLocation!=null){
            Logger.e("画了移动中的一条线");
            canvas.drawLine(mLineLocation.startX,mLineLocation.startY,mLineLocation.stopX,mLineLocation.stopY,mPaint);
        }
    }

    /**
     * Skips unscored boxes and writes every other score at its box's score location.
     */
    private void drawScore(Canvas canvas){
        for (int i=0;i<mScores.size();i++){
            ScoreLocation scoreLocation = mScoreLocations.get(i);
            if (mScores.get(i).equals("-1")||mScores.get(i).equals("-1.0")){
                continue;
            }
            float f = Float.parseFloat(mScores.get(i));

            // Whole values lose their decimal: "3.0" is drawn as 3, "2.5" as 2.5. A score string
            // that is not a number makes Float.parseFloat throw.
            if (f % 1==0){
                canvas.drawText((int)f+"",scoreLocation.getLert(),scoreLocation.getTop(),mPaintText);
            }else {
                canvas.drawText(f+"",scoreLocation.getLert(),scoreLocation.getTop(),mPaintText);
            }
        }
    }

    /**
     * The selected box is stroked red with mPaint, all others green.
     */
    private  void drawReact(Canvas canvas){
        //试题小框
        for (int i=0;i<mReactCoordinates.size();i++){
            ReactCoordinates box = this.mReactCoordinates.get(i);

            if (i== ReactIndex){
                canvas.drawRect(box.left,box.top, box.right,box.bottom,mPaint);
            }else {
                canvas.drawRect(box.left,box.top, box.right,box.bottom,mPaintGreen);
            }
        }
    }


    /*
    清除
     */
    public void clear() {
        // Empties scores, boxes, score locations, pages and marks and clears score; zoom, pan,
        // ReactIndex, mHeights and the measured size stay as they were.
        mScores=new ArrayList<>();
        score="";
        mReactCoordinates=new ArrayList<>();
        mScoreLocations=new ArrayList<>();
        mBitmaps=new ArrayList<>();
        mLabelBeans=new ArrayList<>();
        invalidate();
    }

    /**
     * One finger runs the tools, box selection, panning and swipe detection; two fingers run the
     * pinch. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();//触屏指头个数
        if (pointerCount == 1) { //单个手指触屏
            // Raw screen position, used by the box and text hit tests, which map content edges
            // forward to the screen rather than the tap back.
            int X=(int) event.getX();
            int Y=(int) event.getY();
            // The same point in content units, where marks are kept: onDraw's zoom about the
            // screen centre and its pan, undone.
            int contentX=(int) ((X-ScreenUtils.getScreenWidth(context)/2.0f)/mScale+ScreenUtils.getScreenWidth(context)/2.0f-x);
            int contentY=(int) ((Y-ScreenUtils.getScreenHeight(context)/2.0f)/mScale+ScreenUtils.getScreenHeight(context)/2.0f-y);
            System.out.println("手触碰位置X:"+X+"Y:"+Y);
            switch (event.getAction()) {
                // Resets the swipe accumulators and pan reference for this gesture, then runs
                // selection and whichever tool is active; selection and a tool block can both run
                // for the same tap.
                case MotionEvent.ACTION_DOWN:
                    currentMS = System.currentTimeMillis();
                    DownX = event.getX();
                    DownY = event.getY();
                    moveX =0;
                    moveY =0;
                    System.out.println("单指按下手触碰位置X:"+X+"Y:"+Y);
                    moveStartPosition.x = (int)event.getX();
                    moveStartPosition.y = (int)event.getY();
                    NOW_GESTURESTYLE=TRANSLATE;

                    // Box selection: the loop leaves i at the first box containing the tap, or at
                    // the list size when none does.
                    if (NOW_PAINT==DRAW_RECTANGLE){
                        System.out.println("当前处于缩小状态");
                        //当前处于缩小状态,使用两个点来判断
                        int i;
                        for (i=0;i<mReactCoordinates.size();i++){
                            ReactCoordinates box = this.mReactCoordinates.get(i);
                            float mScreenWidthHalf = ScreenUtils.getScreenWidth(context)/2.0f;
                            float mScreenHeightHalf = ScreenUtils.getScreenHeight(context)/2.0f;


                            // Each edge is mapped to the screen as half + (edge - half) * mScale +
                            // x * mScale, as onDraw scales about the screen centre after the pan.
                            // Example: half 540, left 140, mScale 2, x 0 gives a screen left of
                            // -260. An edge lying exactly on the centre line matches neither
                            // branch and never rejects the tap.
                            if (box.left<mScreenWidthHalf){
                                if (mScreenWidthHalf-(mScreenWidthHalf-box.left)*mScale+x*mScale>X){
                                    System.out.println("左边界1"+(mScreenWidthHalf-(mScreenWidthHalf-box.left)*mScale)+x);
                                    continue;
                                }
                            }else if (box.left>mScreenWidthHalf){
                                if ((box.left-mScreenWidthHalf)*mScale+mScreenWidthHalf+x*mScale>X){   //取小范围
                                    System.out.println("左边界2"+((box.left-mScreenWidthHalf)*mScale+mScreenWidthHalf+x));
                                    continue;
                                }
                            }

                            if (box.right<mScreenWidthHalf){
                                if (mScreenWidthHalf-(mScreenWidthHalf-box.right)*mScale+x*mScale<X){
                                    System.out.println("右边界1"+(mScreenWidthHalf-(mScreenWidthHalf-box.right*mScale)+x));
                                    continue;
                                }
                            }else if (box.right>mScreenWidthHalf){
                                if ((box.right-mScreenWidthHalf)*mScale+mScreenWidthHalf+x*mScale<X){   //取小范围
                                    System.out.println("右边界2"+((box.right-mScreenWidthHalf)*mScale+mScreenWidthHalf+x));
                                    continue;
                                }
                            }

                            if (box.top<mScreenHeightHalf){
                                if (mScreenHeightHalf-(mScreenHeightHalf-box.top)*mScale+y*mScale>Y){
                                    System.out.println("上边界1"+(mScreenHeightHalf-(mScreenHeightHalf-box.top)*mScale+y));
                                    continue;
                                }
                            }else if (box.top>mScreenHeightHalf){
                                if ((box.top-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale>Y){   //取小范围
                                    System.out.println("上边界2"+((box.top-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                                    continue;
                                }
                            }

                            if (box.bottom<mScreenHeightHalf){
                                if (mScreenHeightHalf-(mScreenHeightHalf-box.bottom)*mScale+y*mScale<Y){
                                    System.out.println("下边界1"+(mScreenHeightHalf-(mScreenHeightHalf-box.bottom)*mScale)+y);
                                    continue;
                                }
                            }else if (box.bottom>mScreenHeightHalf){
                                if ((box.bottom-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale<Y){   //取小范围
                                    System.out.println("下边界2"+((box.bottom-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                                    continue;
                                }
                            }

                            // Reached only when all four edge tests pass for this box.
                            break;
                        }


                        // Selection only changes under the no-tool, score and eraser tools; with a
                        // drawing tool the tap only draws.
                        if (i<mReactCoordinates.size()){
                            if (NOW_PAINTSTYLE==DRAW_NONE||NOW_PAINTSTYLE==DRAW_TEXT_SCORE||NOW_PAINTSTYLE ==ERASER){
                                if (ReactIndex!=i){
                                    // Switching boxes empties score, so the next score tap adds
                                    // nothing until setScore is called again.
                                    score="";
                                }
                                ReactIndex =i;
                                onClickListener.onClick(ReactIndex);
                                invalidate();
                                System.out.println("当前小题下标"+"--------------"+ReactIndex);
                            }

                        }
                    }


                    // Circle centred on the tap in content units, with the fixed radius.
                    if (NOW_PAINTSTYLE==DRAW_CIRCLE&&isCanTag){
                        System.out.println("当前处于画圈状态");
                        LabelBean labelBean=new LabelBean(DRAW_TYPE_3,contentX,contentY,0,0,"");
                        mLabelBeans.add(labelBean);
                        invalidate();
                    }

                    // Removes at most one mark, the newest one hit: the loop runs from the end and
                    // breaks on the first hit.
                    if (NOW_PAINTSTYLE==ERASER){
                        System.out.println("当前处于橡皮状态"+"-----------------------------");
                        for (int i=mLabelBeans.size()-1;i>=0;i--){
                            LabelBean labelBean = mLabelBeans.get(i);
                            if (labelBean!=null){
                                if (labelBean.type==DRAW_TEXT_1||labelBean.type==DRAW_TYPE_1){
                                    Rect result = new Rect();
                                    // Measured with mPaintText, so the hit box matches what
                                    // drawLabel draws, in content units before zoom.
                                    mPaintText.getTextBounds(labelBean.content, 0, labelBean.content.length(), result);
                                    int mTextWidth=result.width()*1;
                                    int mTextHeight=result.height()*1;
                                    System.out.println("点击X"+X+"点击Y"+Y+"文本高度"+mTextHeight+"文本宽度"+mTextWidth);

                                    float mScreenWidthHalf = ScreenUtils.getScreenWidth(context)/2.0f;
                                    float mScreenHeightHalf = ScreenUtils.getScreenHeight(context)/2.0f;

                                    //text双指缩放
                                    System.out.println("当前处于缩小状态=========================");
                                    // Text labels are hit-tested as a box from (startX, startY - text
                                    // height) to (startX + text width, startY), startY being their
                                    // baseline, measured with mPaintText and mapped like the boxes.
                                    if (labelBean.startX<mScreenWidthHalf){
                                        if (mScreenWidthHalf-(mScreenWidthHalf-labelBean.startX)*mScale+x*mScale>X){
                                            System.out.println("左边界1"+(mScreenWidthHalf-(mScreenWidthHalf-labelBean.startX)*mScale)+x);
                                            continue;
                                        }
                                    }else if (labelBean.startX>mScreenWidthHalf){
                                        if ((labelBean.startX-mScreenWidthHalf)*mScale+mScreenWidthHalf+x*mScale>X){   //取小范围
                                            System.out.println("左边界2"+((labelBean.startX-mScreenWidthHalf)*mScale+mScreenWidthHalf+x));
                                            continue;
                                        }
                                    }

                                    if (labelBean.startX+mTextWidth<mScreenWidthHalf){
                                        if (mScreenWidthHalf-(mScreenWidthHalf-labelBean.startX-mTextWidth)*mScale+x*mScale<X){
                                            System.out.println("右边界1"+((double)(mScreenWidthHalf-labelBean.startX-mTextWidth)*(1.0-mScale))+x);
                                            continue;
                                        }
                                    }else if (labelBean.startX+mTextWidth>mScreenWidthHalf){
                                        if (mScreenWidthHalf+(labelBean.startX+mTextWidth-mScreenWidthHalf)*mScale+x*mScale<X){
                                            System.out.println("右边界2"+(mScreenWidthHalf+(labelBean.startX+mTextWidth-mScreenWidthHalf)*mScale+x));
                                            continue;
                                        }
                                    }

                                    if (labelBean.startY-mTextHeight<mScreenHeightHalf){
                                        if (mScreenHeightHalf-(mScreenHeightHalf-labelBean.startY+mTextHeight)*mScale+y*mScale>Y){
                                            System.out.println("上边界1"+(mScreenHeightHalf-(mScreenHeightHalf-labelBean.startY)*mScale+y));
                                            continue;
                                        }
                                    }else if (labelBean.startY-mTextHeight>mScreenHeightHalf){
                                        if ((labelBean.startY-mTextHeight-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale>Y){   //取小范围
                                            System.out.println("上边界2"+((labelBean.startY-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                                            continue;
                                        }
                                    }

                                    if (labelBean.startY<mScreenHeightHalf){
                                        if (mScreenHeightHalf-(mScreenHeightHalf-labelBean.startY)*mScale+y*mScale<Y){
                                            System.out.println("下边界1"+(mScreenHeightHalf-(mScreenHeightHalf-labelBean.startY-mTextHeight)*mScale)+y);
                                            continue;
                                        }
                                    }else if (labelBean.startY>mScreenHeightHalf){
                                        if ((labelBean.startY-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale<Y){   //取小范围
                                            System.out.println("下边界2"+((labelBean.startY+mTextHeight-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                                            continue;
                                        }
                                    }

                                    // Removing a score label also takes its value back off its
                                    // box's score, using the label's own itemIndex. The label is
                                    // only removed when mScores has an entry at ReactIndex and the
                                    // label is tied to a box.
                                    if (labelBean.type==DRAW_TYPE_1){
                                        if (mScores.size()>ReactIndex&&labelBean.itemIndex!=-1){
                                            int count=0;
                                            for (LabelBean label:mLabelBeans){
                                                if (label!=null&&label.itemIndex==labelBean.itemIndex){
                                                    count++;
                                                }
                                            }

                                            // Example: box score "8" minus a label of "3" gives
                                            // "5". A zero result becomes "-1", hiding the score,
                                            // when this is the only mark tied to that box; with
                                            // other tied marks the zero is kept.
                                            String newScore=BigDecimalUtils.subtract(mScores.get(labelBean.itemIndex), labelBean.content);

                                            if (Float.parseFloat(newScore)==0&&count==1){
                                                mScores.set(labelBean.itemIndex,"-1");
                                            }else {
                                                mScores.set(labelBean.itemIndex,newScore);
                                            }
                                            mLabelBeans.remove(i);
                                        }
                                    }else {
                                        mLabelBeans.remove(i);
                                        invalidate();
                                    }

                                    // Stops after the first text or score mark whose box contains
                                    // the tap, whether or not it was removed.
                                    break;
                                }else if (labelBean.type==DRAW_TYPE_2){
                                    //判断点在线上的关键点
                                    if (isInLineByTwoPoint(labelBean.startX,labelBean.startY,labelBean.stopX,labelBean.stopY,contentX,contentY)){
                                        // Hit-tested in content units, so the 35 px allowance
                                        // scales with the zoom: at mScale 2 it spans 70 screen px.
                                        mLabelBeans.remove(i);
                                        invalidate();
                                        break;
                                    }
                                }else if (labelBean.type==DRAW_TYPE_3){
                                    //判断点是否在圆圈上
                                    if (lineSpace(labelBean.startX,labelBean.startY,contentX,contentY)<=radius){
                                        // Any tap inside the circle's disc counts, not only on its
                                        // outline.
                                        mLabelBeans.remove(i);
                                        invalidate();
                                        break;
                                    }
                                }
                            }
                        }
                        // Redraws even when nothing was removed.
                        invalidate();
                    }
                    //设置文本也是用现在手触碰位置

                    if ((NOW_PAINTSTYLE==DRAW_TEXT_1||NOW_PAINTSTYLE==DRAW_TEXT_2
                            ||NOW_PAINTSTYLE==DRAW_TEXT_3||NOW_PAINTSTYLE==DRAW_TEXT_4
                            ||NOW_PAINTSTYLE==DRAW_TEXT_5||NOW_PAINTSTYLE==DRAW_TEXT_SCORE)&&isCanTag){
                        System.out.println("当前处于画字符状态");

                        // Text labels store the tap in content units. DRAW_TEXT_5 keeps this
                        // empty-content label and passes the same position to onTextClickListener.
                        LabelBean labelBean=new LabelBean(DRAW_TEXT_1,contentX,contentY,0,0,"");

                        // DRAW_TEXT_5 keeps the empty label built above; the other tools replace
                        // it with their fixed content or, for scores, with a DRAW_TYPE_1 label
                        // holding score and tied to the selected box.
                        switch (NOW_PAINTSTYLE){
                            case DRAW_TEXT_1:
                                labelBean=new LabelBean(DRAW_TEXT_1,contentX,contentY,0,0,Gou);
                                break;
                            case DRAW_TEXT_2:
                                labelBean=new LabelBean(DRAW_TEXT_1,contentX,contentY,0,0,Cha);
                                break;
                            case DRAW_TEXT_3:
                                labelBean=new LabelBean(DRAW_TEXT_1,contentX,contentY,0,0,You);
                                break;
                            case DRAW_TEXT_4:
                                labelBean=new LabelBean(DRAW_TEXT_1,contentX,contentY,0,0,Yi);
                                break;
                            case DRAW_TEXT_5:
                                if (onTextClickListener!=null){
                                    onTextClickListener.onClick(contentX,contentY);
                                }
                                break;
                            case DRAW_TEXT_SCORE:
                                labelBean=new LabelBean(DRAW_TYPE_1,contentX,contentY,0,0,score);
                                labelBean.setItemIndex(ReactIndex);
                                break;
                        }

                        // Score taps with maxtagqty above 1 are checked against the box, the tag
                        // count and maxmark before anything changes; with maxtagqty of 1 or less
                        // the label is added as is and mScores stays unchanged.
                        if (NOW_PAINTSTYLE==DRAW_TEXT_SCORE&&maxtagqty>1){
                            // Uses screen coordinates and the selected box only; a tap outside it
                            // ends the event without placing anything.
                            if (!checkClickInReact(X,Y)){
                                return true;
                            }

                            // Counts every mark tied to the selected box, score labels and numeric
                            // text marks alike.
                            int count=0;
                            for (LabelBean label:mLabelBeans){
                                if (label!=null&&label.itemIndex==ReactIndex){
                                    count++;
                                }
                            }

                            // A box already holding maxtagqty tied marks takes no further scores.
                            if (count>=maxtagqty){
                                if (onGetMaxtagqtyListener!=null){
                                    onGetMaxtagqtyListener.onClick(ERROR_MAX_TAG);
                                }
                            }else {
                                // An empty score adds nothing and raises no error.
                                if (mScores.size()>ReactIndex&&!score.equals("")){
                                    // A box with no score or no tied marks starts from 0, so any
                                    // old value is replaced rather than added to, and this total
                                    // is not compared with maxmark. Example: score "3" on an
                                    // unscored box sets it to "3".
                                    if (mScores.get(ReactIndex).equals("-1")||count==0){
                                        String totalscore=BigDecimalUtils.add("0",score);
                                        mScores.set(ReactIndex,totalscore);
                                        mLabelBeans.add(labelBean);
                                        invalidate();
                                    }else {
                                        String totalscore=BigDecimalUtils.add(mScores.get(ReactIndex),score);
                                        // Example: maxmark 10 with the box at "6": a score of "5"
                                        // gives 11 and is refused with ERROR_MAX_SCORE; "4" gives
                                        // 10 and is accepted, since only totals above maxmark
                                        // fail.
                                        if (Float.parseFloat(totalscore)>maxmark){
                                            if (onGetMaxtagqtyListener!=null){
                                                onGetMaxtagqtyListener.onClick(ERROR_MAX_SCORE);
                                            }
                                        }else {
                                            mScores.set(ReactIndex,totalscore);
                                            mLabelBeans.add(labelBean);
                                            invalidate();
                                        }
                                    }
                                }
                            }


                        }else {
                            // Text marks, and score labels when maxtagqty is 1 or less, are added
                            // with no limit checks.
                            mLabelBeans.add(labelBean);
                            invalidate();
                        }
                    }

                    //开始画线了

                    if (NOW_PAINTSTYLE==DRAW_LINE&&isCanTag){
                        System.out.println("当前处于画线状态");
                        // Start point in content units; nothing is stored until a move event
                        // builds mLineLocation.
                        LineStartX=contentX;
                        LineStartY=contentY;
                        // Keeps the parent from scrolling while the line is drawn.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    System.out.println("移动也触发了");
                    // Panning and swipe tracking only run with no tool active.
                    if (NOW_GESTURESTYLE==TRANSLATE&&NOW_PAINTSTYLE==DRAW_NONE){
                        // moveX keeps its sign to give swipe direction; moveY sums absolute steps,
                        // so vertical jitter counts against a swipe.
                        moveY += Math.abs(event.getY()-DownY);
                        moveX += event.getX()-DownX;
                        DownX = event.getX();
                        DownY = event.getY();
                        System.out.println("单指移动，平移中");

                        if ((int)event.getX()!=moveStartPosition.x){
                            if (mScale>1){
                                // Adds the raw finger step to x; as x is applied before the zoom,
                                // the page moves mScale times as far on screen.
                                x+=(int)event.getX()-moveStartPosition.x;
                                Logger.e("移动中的x"+x+"缩放倍数"+(mScale/2)+"缩放超出屏幕距离"+(screenWidth*(mScale/2-0.5)));
                                // Example: screenWidth 1080 at mScale 2 bounds x to ±540; at
                                // mScale 1.5 to ±270.
                                if (x> screenWidth *(mScale/2-0.5)){
                                    System.out.println("左越界");
                                    x= (float) (screenWidth*(mScale/2-0.5));
                                }else if (x<-screenWidth*(mScale/2-0.5)){
                                    System.out.println("右越界");
                                    x= (float) -(screenWidth*(mScale/2-0.5));
                                }//越界限制完成
                                //以上处理了X轴的移动
                            }else {
                                // At zoom 1 or less horizontal panning is off and the page is
                                // recentred.
                                x=0;
                            }

                            moveStartPosition.x = (int)event.getX();
                        }

                        // Vertical panning only runs when the host reports it has scrolled to the
                        // top or bottom. Otherwise the parent is allowed to intercept and scroll.
                        // y is kept within ±screenHeight * (mScale/2 - 0.5), and at mScale <= 1
                        // it snaps back to 0.
                        if (SCROLL_TOPDATA||SCROLL_BOTTOMDATA){
                            System.out.println("缩放倍数"+mScale);
                            if (mScale>1){
                                getParent().requestDisallowInterceptTouchEvent(true);
                                System.out.println("到头或者到底了");
                                if ((int)event.getY()!=moveStartPosition.y){
                                    y+=(int)event.getY()-moveStartPosition.y;
                                    if (y>screenHeight*(mScale/2-0.5)){
                                        System.out.println("上越界");
                                        y= (float) (screenHeight*(mScale/2-0.5));
                                    }else if (y<-screenHeight*(mScale/2-0.5)){
                                        y= (float) -(screenHeight*(mScale/2-0.5));
                                    }
                                    moveStartPosition.y = (int)event.getY();
                                }
                            }else {
                                y=0;
                            }
                        }else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        invalidate();
                    }

                    // Each move rebuilds the preview from the fixed start to the current point.
                    if (NOW_PAINTSTYLE==DRAW_LINE&&isCanTag){
                        getParent().requestDisallowInterceptTouchEvent(true);
                        System.out.println("当前处于画线状态");
                        LineStopX=contentX;
                        LineStopY=contentY;
                        mLineLocation=new LabelBean(DRAW_TYPE_2,LineStartX,LineStartY,LineStopX,LineStopY,"");
                        invalidate();
                    }


                    break;
                case MotionEvent.ACTION_UP:

                    // Commits the dragged line; a tap with no move adds nothing, since
                    // mLineLocation stays null.
                    if (NOW_PAINTSTYLE==DRAW_LINE&&mLineLocation!=null){
                        mLabelBeans.add(mLineLocation);
                        Logger.e("存储一条直线");
                        invalidate();
                        mLineLocation=null;
                    }
                // The final finger up of a pinch arrives here with one pointer: the zoom is
                // clamped, the listener told, and the state set to NONE, which also keeps the
                // swipe test below from running.
                if (NOW_GESTURESTYLE==SCALE){
                    System.out.println("缩放抬起");
                    // Clamped to 0.5..2 here; the pinch itself is not limited while it lasts.
                    if (mScale<0.5){
                        mScale=(float) 0.5;
                    }
                    if (mScale>2){
                        mScale=(float) 2;
                    }

                    if (onBigScaleListener!=null&&isCanSlideHuiping){
                        if (mScale>1){
                            onBigScaleListener.onClick(true);
                        }else {
                            onBigScaleListener.onClick(false);
                        }
                    }

                    for (int i=0;i<mReactCoordinates.size();i++){
                        ReactCoordinates box = this.mReactCoordinates.get(i);
                        System.out.print("第"+i+"个框左"+(box.left)*mScale+"右"+(box.right*mScale));
                        System.out.println("上"+(box.top)*mScale+"下"+(box.bottom)*mScale);
                    }


                    Logger.e("检查缩放倍数后的"+mScale);
                    // The next pinch starts from the clamped value, not the last unclamped one.
                    mlastScale=mScale;

                    invalidate();
                    NOW_GESTURESTYLE=NONE;
                }
                // Swipes are only read at zoom 1 or less, where horizontal panning is off.
                if (NOW_GESTURESTYLE==TRANSLATE&&mScale<=1){
                    long moveTime = System.currentTimeMillis()-currentMS;
                    System.out.println("单指抬起");
                    // Example: a 120 ms gesture with moveX 80 and moveY 20 reports 1; with moveX
                    // -80 it reports 0. Gestures of 100 ms or less never report.
                    if(moveTime > 100){ //滑动动作持续时间不超过100判为无效滑动
                        if(moveX > 50 && moveX > moveY){
                            if (onHuiPingListener!=null&&isCanSlideHuiping){
                                onHuiPingListener.onHuiPing(1);
                            }
                        }
                    }
                    if(moveTime > 100){ //滑动动作持续时间不超过100判为无效滑动
                        if((moveX < -50) && Math.abs(moveX) > Math.abs(moveY)){
                            if (onHuiPingListener!=null&&isCanSlideHuiping){
                                onHuiPingListener.onHuiPing(0);
                            }
                        }
                    }
                }
                    break;
                //取消了触屏 将按钮或者最上层view截获点击焦点才会执行
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("取消了");
                    // Same swipe test as on release, so a swipe whose stream the parent cancels
                    // still reports.
                    if (NOW_GESTURESTYLE==TRANSLATE&&mScale<=1){
                        long moveTime = System.currentTimeMillis()-currentMS;
                        System.out.println("单指抬起，回评状态");
                        if(moveTime > 100){ //滑动动作持续时间不超过100判为无效滑动
                            // Here the rightward test compares absolute values, like the leftward
                            // one.
                            if(moveX > 50 && Math.abs(moveX) > Math.abs(moveY)){
                                System.out.println("回评操作");
                                if (onHuiPingListener!=null&&isCanSlideHuiping){
                                    onHuiPingListener.onHuiPing(1);
                                }
                            }
                        }
                        if(moveTime > 100){ //滑动动作持续时间不超过100判为无效滑动
                            if((moveX < -50) && Math.abs(moveX) > Math.abs(moveY)){
                                System.out.println("回评操作");
                                if (onHuiPingListener!=null&&isCanSlideHuiping){
                                    onHuiPingListener.onHuiPing(0);
                                }
                            }
                        }
                    }
                    break;
            }
        } else if (pointerCount == 2) { //两个手指触屏
            // Any two-finger event switches to pinch mode, so the next one-finger release clamps
            // the zoom.
            NOW_GESTURESTYLE=SCALE;


            // Keeps the parent from taking the pinch as a scroll.
            getParent().requestDisallowInterceptTouchEvent(true);

            //缩放
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // Masking out the pointer index lets ACTION_POINTER_DOWN match whichever finger comes
            // second.
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    System.out.println("双指按下");
                    // Distance when the second finger lands is the base for the first move.
                    if (NOW_GESTURESTYLE==SCALE){
                        //当按下第二点的时候，计算两手指的距离
                        firstdistance = getDistance(event);
                    }
                    break;
                //手指移动的时候
                case MotionEvent.ACTION_MOVE:

                    System.out.println("双指移动");

                    // Incremental zoom: each move multiplies mScale by the ratio to the previous
                    // distance, then makes the new distance and zoom the base. Example: 200 to 220
                    // px at mScale 1 gives 1.1; then 220 to 242 gives 1.21.
                    if (NOW_GESTURESTYLE==SCALE){
                        //移动的时候，计算两手指的距离
                        float mDistance = getDistance(event);

                        //通过将两手指移动后的距离除以原来的距离，得到一个缩放倍数
                        float scale = mDistance / firstdistance;

                        //原始图片的缩放倍数乘以移动之后的缩放倍数，得到一个实际缩放倍数
                        mScale =  mlastScale*scale;


                        invalidate();

                        firstdistance = mDistance;

                        mlastScale=mScale;
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    System.out.println("双指抬起");

                    // Clamps to 0.5..2 and reports the result, like the one-finger release.
                    if (mScale<0.5){
                        mScale=(float) 0.5;
                    }
                    if (mScale>2){
                        mScale=(float) 2;
                    }

                    if (mScale>1&&isCanSlideHuiping){
                        onBigScaleListener.onClick(true);
                    }else {
                        onBigScaleListener.onClick(false);
                    }
                    System.out.println("检查缩放倍数后的"+mScale);
                    Logger.e("检查缩放倍数后的"+mScale);
                    mlastScale=mScale;

                    invalidate();
                    break;

            }
        }
        return true;
    }

    /**
     * Tests the tap against the selected box only, with the same screen mapping as box selection,
     * and returns false when there is no box at ReactIndex. An edge lying exactly on the screen
     * centre line skips its test and never rejects.
     */
    private boolean checkClickInReact(int X,int Y){
        if (mReactCoordinates!=null&&mReactCoordinates.size()>ReactIndex){
            ReactCoordinates box = this.mReactCoordinates.get(ReactIndex);
            float mScreenWidthHalf = ScreenUtils.getScreenWidth(context)/2.0f;
            float mScreenHeightHalf = ScreenUtils.getScreenHeight(context)/2.0f;
            if (box.left<mScreenWidthHalf){
                if (mScreenWidthHalf-(mScreenWidthHalf-box.left)*mScale+x*mScale>X){
                    System.out.println("左边界1"+(mScreenWidthHalf-(mScreenWidthHalf-box.left)*mScale)+x);
                    return false;
                }
            }else if (box.left>mScreenWidthHalf){
                if ((box.left-mScreenWidthHalf)*mScale+mScreenWidthHalf+x*mScale>X){   //取小范围
                    System.out.println("左边界2"+((box.left-mScreenWidthHalf)*mScale+mScreenWidthHalf+x));
                    return false;
                }
            }

            if (box.right<mScreenWidthHalf){
                if (mScreenWidthHalf-(mScreenWidthHalf-box.right)*mScale+x*mScale<X){
                    System.out.println("右边界1"+(mScreenWidthHalf-(mScreenWidthHalf-box.right)*mScale)+x);
                    return false;
                }
            }else if (box.right>mScreenWidthHalf){
                if ((box.right-mScreenWidthHalf)*mScale+mScreenWidthHalf+x*mScale<X){   //取小范围
                    System.out.println("右边界2"+((box.right-mScreenWidthHalf)*mScale+mScreenWidthHalf+x));
                    return false;
                }
            }

            if (box.top<mScreenHeightHalf){
                if (mScreenHeightHalf-(mScreenHeightHalf-box.top)*mScale+y*mScale>Y){
                    System.out.println("上边界1"+(mScreenHeightHalf-(mScreenHeightHalf-box.top)*mScale+y));
                    return false;
                }
            }else if (box.top>mScreenHeightHalf){
                if ((box.top-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale>Y){   //取小范围
                    System.out.println("上边界2"+((box.top-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                    return false;
                }
            }

            if (box.bottom<mScreenHeightHalf){
                if (mScreenHeightHalf-(mScreenHeightHalf-box.bottom)*mScale+y*mScale<Y){
                    System.out.println("下边界1"+(mScreenHeightHalf-(mScreenHeightHalf-box.bottom)*mScale)+y);
                    return false;
                }
            }else if (box.bottom>mScreenHeightHalf){
                if ((box.bottom-mScreenHeightHalf)*mScale+mScreenHeightHalf+y*mScale<Y){   //取小范围
                    System.out.println("下边界2"+((box.bottom-mScreenHeightHalf)*mScale+mScreenHeightHalf+y));
                    return false;
                }
            }
        }else {
            return false;
        }
        return true;
    }


    /** 判断点到两点所在直线的距离是否在允许范围内 */
    private boolean isInLineByTwoPoint(int ax, int ay, int bx, int by, int cx, int cy) {
        // Distances between the two ends and the tap; la is the line's length.
        double la = lineSpace(ax, ay,bx, by);
        double lb = lineSpace(ax, ay, cx, cy);
        double lc = lineSpace(bx, by, cx, cy);
        double p = (la + lb + lc) / 2;
        // Heron's formula gives the area of the triangle formed by the two line ends and the tap.
        // h is that triangle's height over side la, which is the perpendicular distance from the
        // tap to the line through both ends. Past either end, the distance to the nearer end
        // counts instead. Within maxAllowOffsetLength (35), the tap counts as on the line.
        double area = Math.sqrt((p - la) * p * (p - lb) * (p - lc));
        double h = 2 * area / la;
        // Example: ends (0,0) and (100,0), tap (150,20): lb² is 22900, at least la² + lc² = 10000
        // + 2900, so h becomes lc, about 53.9, and the tap misses. For a zero-length line lb
        // equals lc, this test holds, and h is the distance to that point.
        if (lb * lb >= la * la + lc * lc || lc * lc >= la * la + lb * lb) {
            h = Math.min(lb, lc);
        }
        if (h <= maxAllowOffsetLength) {
            return true;
        } else {
            return false;
        }
    }
    /** 获得两点间距长度 */
    private double lineSpace(int ax, int ay, int bx, int by) {
        // Euclidean distance, with the squares computed in int before the square root.
        return Math.sqrt((ax - bx) * (ax - bx) + (ay - by) * (ay - by));
    }

    /**
     * 计算屏幕二指中点
     */
    private PointF getCenterPoint(MotionEvent event) {
        // Midpoint of pointers 0 and 1; the event must hold at least two pointers.
        PointF point = new PointF();
        point.x = (event.getX() + event.getX(1)) / 2;
        point.y = (event.getY() + event.getY(1)) / 2;
        return point;
    }

    /**
     * 计算屏幕二指距离
     */
    private float getDistance(MotionEvent event) {
        // Distance between pointers 0 and 1, whichever fingers those are; the event must hold two
        // pointers.
        float x = event.getX();
        float y = event.getY();
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        return (float) Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
    }

    /**
     * 重新测量
     **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and reports viewWidth by viewHeight, so the size comes
        // only from the constructor, setViewWidth and setBitmaps.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 记录标记坐标 X  Y
     * type 1-->score 2-->line 3-->circle 4-->text
     */
    public static class LabelBean {

        /**
         * Index of the box a mark belongs to, or -1 for none; set for score labels when placed and
         * for numeric text marks by setReactCoordinates.
         */
        public int itemIndex=-1;

        /**
         * One of DRAW_TYPE_1, DRAW_TYPE_2, DRAW_TYPE_3 or DRAW_TEXT_1; drawLabel skips other
         * values.
         */
        public int type;

        /**
         * Content-unit anchor: a line's start, a circle's centre, or the left end of a text's
         * baseline.
         */
        public int startX;

        public int startY;

        /**
         * Line end point; 0 for every other mark.
         */
        public int stopX;

        public int stopY;

        /**
         * Text drawn for text and score marks; empty for lines and circles.
         */
        public String content;

        public LabelBean(int type,int startX,int startY,int stopX,int stopY,String content){
            this.type=type;
            this.startX=startX;
            this.startY=startY;
            this.stopX=stopX;
            this.stopY=stopY;
            this.content=content;
        }

        public void setItemIndex(int itemIndex){
            this.itemIndex=itemIndex;
        }

    }

    /**
     * Box edges in content units; the view reads these package-private fields directly, and only
     * left and top have getters.
     */
    public static class ReactCoordinates{
        float left;

        float top;

        float right;

        float bottom;

        public ReactCoordinates(float left,float top,float right,float bottom){
            this.left=left;
            this.top=top;
            this.right=right;
            this.bottom=bottom;
        }

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }
    }

    /**
     * Inner class, so each instance belongs to a MarkYwyView; holds where drawScore writes a box's
     * score, lert being the left edge and top the baseline.
     */
    class ScoreLocation{
        float lert;

        float top;

        public ScoreLocation(float lert,float top){
            this.lert=lert;
            this.top=top;
        }

        public float getTop() {
            return top;
        }

        public float getLert() {
            return lert;
        }
    }

}
