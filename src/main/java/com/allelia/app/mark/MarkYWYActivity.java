/*
 * Runs the marking screen. It asks the server for a batch of tasks and downloads the answer-sheet
 * slices of the current task on a worker thread. Once every slice has arrived it hands them to a
 * MarkYwyView, and scores chosen from a one-column grid are then checked and stored per subitem.
 * The steps share fields: mTask mixes fresh TaskBean entries with buffered BufferTaskBean entries,
 * taskIndex and subItemIndex point into it and into the subitem list, mSores holds string scores,
 * and isCommitComplete blocks overlapping confirms and submits. clickConfirm walks the subitems
 * and calls clickCommit; submitScore then moves to the next task, asks for a new batch through
 * newTask, or reloads the ten-row buffer list used in review. onCreate reads preferences before
 * initView, and initView reads the intent extras that initData sends with the first request.
 */
package com.allelia.app.mark;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.app.mark.adapter.BufferListAdapter;
import com.allelia.app.mark.adapter.ItemRightButtonAdapter;
import com.allelia.app.mark.event.RefreshPagerEvent;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.model.NewTaskBean;
import com.allelia.app.mark.model.QuitSystemBean;
import com.allelia.app.mark.model.SubmitBean;
import com.allelia.app.mark.utils.BigDecimalUtils;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.NetWorkStateReceiver;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.SharedPrefrencesbooleanUtil;
import com.allelia.app.mark.utils.StringUtils;
import com.allelia.app.mark.utils.TimeUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialog;
import com.allelia.app.mark.view.CustomDialogOnlyYes;
import com.allelia.app.mark.view.CustomFilterDialog;
import com.allelia.app.mark.view.CustomSettingAlertDialog;
import com.allelia.app.mark.view.CustomSettingScoreDialog;
import com.allelia.app.mark.view.GridViewForScrollView;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MultiDirectionSlidingDrawer;
import com.allelia.app.mark.view.MyPop;
import com.allelia.app.mark.view.MyPopRight;
import com.allelia.app.mark.view.MyPopTop;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.view.SwitchView;
import com.allelia.app.mark.widget.IMGText.IMGText;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.allelia.app.mark.widget.refresh.CustomRefreshView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 阅卷界面
 * 移动阅卷
 * <p>
 * This screen marks tasks fetched with getMark. When no tasks are left, it switches to reviewing a
 * paged list of buffered tasks.
 * <p>
 * Marking screen. Labels are drawn and subitems scored on MarkYwyView, and already-marked papers
 * can be stepped through in review mode.
 * <p>
 * Marking screen driving two popups (a top title bar and a right-side settings panel), the
 * abnormal-volume dialog and the time filter picker.
 */
public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {


    /**
     * Only the commit button uses this. In onClick, a second commit tap that comes less than 500
     * ms after lastClickTime is dropped, so a tap at 300 ms does nothing and a tap at 600 ms goes
     * through.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;//点击间隔时间

    /**
     * 上次点击的时间
     */
    private long lastClickTime = 0;


    /**
     * Created on the first onResume and reused afterwards. It is registered in onResume and
     * unregistered in onPause, so it only reports connectivity changes while the screen is in the
     * foreground.
     */
    private NetWorkStateReceiver netWorkStateReceiver;

    private LinearLayout mLlYichang;//异常
    private ImageView mViewa;
    private String mScoreing;
    /**
     * An empty string means normal marking. huipinglastAndnext stores the createtime of the review
     * paper shown and sends it to fetch the neighbouring one, and it refuses a "next" step while
     * this is empty. A successful submit or a switch back to normal marking empties it again.
     */
    private String mCreatetime = "";//回评时使用
    private LinearLayout paper_tv;
    private TextView except_tv;
    private LinearLayout answer_tv;
    private LinearLayout all_tv;
    private TextView exits_tv;

    private int mPapertype;//试卷类型
    private TextView exchange_tv;
    /**
     * Milliseconds between a score tap in the grid and the posted clickConfirm call. This gives
     * the score animation and view redraw time before the cursor moves on.
     */
    private static final long delay_time = 200L;
    private String baseUrl;//域名
    private List<String> mJianpanQuan;
    private View mContentView;

    private LinearLayout mItem1NoImage;
    private LinearLayout mItem2Overspread;
    private LinearLayout mLayoutMenuConfirm;
    /**
     * Set by the grid click handler when it posts a delayed clickConfirm. If no call was posted,
     * the handler unlocks isCommitComplete itself at the end, because no clickConfirm will do it.
     */
    private boolean mIsConfirm;

    private LinearLayout mLl;
    /**
     * Top-left corner, in MarkYwyView coordinates, of the floating text EditText. A text tap
     * inside the 120 by 80 dp box starting here opens the keyboard. A tap outside it writes the
     * typed text at this point and moves the box to the tap.
     */
    private int mEdt_X;
    private int mEdt_Y;

    private MultiDirectionSlidingDrawer mMDrawer1;
    private Dialog mDialog;
    private MyPop mMyPop;
    private LinearLayout llhuiping;
    private String imagepath;
    private Context mContent;
    /**
     * Uptime of the last back press. onBackPressed finishes the activity only if the next press
     * comes within 2000 ms of it.
     */
    private long mBackKeyPressedTimes = 0;//双击退出
    /**
     * Marks a subitem that has no score yet, both in mSores and in the view's score list. All
     * checks compare strings with equals, so only the exact text "-1" counts as unscored.
     */
    public static final String defaultScore = "-1";//初始化的分数
    /**
     * These four filter values are stored after each successful buffer-list response.
     * Pull-to-refresh and load-more reuse them, and FilterDialog shows them as its starting
     * values.
     */
    private String mTimeFrom;
    private String mTimeTo;
    private String mScoreFrom;
    private String mScoreTo;
    private CheckBox mBtOpen;
    /**
     * refreshData swaps in a new list for each task. The loader thread fills the list it captured
     * when it started, and mHandler compares this field's size with PhotoNum.
     */
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private CustomFilterDialog.Builder mBuilder1;
    private GridViewForScrollView mButtonGridview;

    /**
     * Downloads one URL on the AsyncTask background thread and puts a non-null result into
     * mMemoryCache. It removes itself from taskCollection when it finishes. Only the prefetch in
     * addToCacheByTaskIndex starts it, so its Bitmap result is used only through the cache.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        // 图片的url地址
        private String imageUrl;

        @Override
        protected Bitmap doInBackground(String... params) {

            imageUrl = params[0];
            // 在后台开始下载图片
            Bitmap bitmap = returnBitmap(params[0]);
            if (bitmap != null) {
                // A failed download returns null and leaves no cache entry, so a later loadBitmaps
                // call for the same URL downloads it again.
                addBitmapToMemoryCache(params[0], bitmap);
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // onPostExecute runs on the main thread. taskCollection is also changed there by
            // loadBitmapsByAsyncTask, so the HashSet is only touched from one thread.
            taskCollection.remove(this);
        }
    }

    /**
     * Static, so all instances of this activity share one cache, and each onCreate replaces it
     * with an empty one. Keys are full image URLs, so the prefetch and the loader thread hit the
     * same entry only when they build the same string.
     */
    public static LruCache<String, Bitmap> mMemoryCache;

    private TextView mTvScore;//当前阅卷表框

    private Button mBtContinueMark, mBtCommit, mBtAllZero, mBtFilter;//阅卷, 提交, 全零, 刷新任务缓存区(过滤)
    /**
     * 是否使用大按钮
     */
    private boolean nowButtonSizeBig = false;
    /**
     * 是否显示全零按钮
     */
    private boolean hasAllZero = false;
    /**
     * 是否自动提交
     */
    private boolean isAutoCommit = false;

    /**
     * 是否开启提醒设置
     */

    private boolean isSettingAlert = false;
    /**
     * ll_animator 给分动画显示
     */
    private TextView message;
    /**
     * Overlay that shows a chosen score. startAnimator makes it visible, sets the text and plays
     * score_toast, and the end listener hides it again.
     */
    private LinearLayout llAnimator;

    private StateButton mBtYi;
    private StateButton mBtGou;
    private StateButton mBtCha;
    private StateButton mBtCircle;
    private StateButton mBtYou;
    private StateButton mBtLine;
    private StateButton mBtText;
    private StateButton mBtEraser;
    /**
     * The drawing-tool button last pressed. It is reset to the normal colour when another tool is
     * chosen, the drawer closes, a score is tapped, the commit button is pressed or a submit
     * succeeds. Closing the drawer through the checkbox also sets it back to null.
     */
    private StateButton mBtLast;
    /**
     * Updated only by the connectivity receiver's listeners. clickConfirm and clickBufferConfirm
     * refuse to go on while it is false.
     */
    private boolean hasIntenet = true;
    /**
     * Cleared at the start of each refreshData and set by mHandler once all slices of the task
     * have loaded. While it is false, the score grid refuses taps and onClick refuses most buttons
     * outside review mode.
     */
    private boolean canMark = false;
    /**
     * Data from the last getMark response. Its subitem list, item step and problem images are used
     * for every task, buffered ones included, so it must be set before any scoring path runs.
     */
    private MarkBean.DataBean mData;

    private Button mBtHuipingLast;//回评时用到的
    private Button mBtHuipingNext;
    private ScrollView mScrollView;/**滑动窗体，存放页面信息*/
    private TextView mSubitemTv;//子项标题
    private SwitchView mUseBigBtSw, mUseAutoCommitSw, mUseZeroSw, mSetAlertSw;
    /**
     * 提交是否完成
     */
    private boolean isCommitComplete = true;
    /**
     * Set when QuanJuanActivity returns with request code 10. From then on the mobile-data prompt
     * in onResume is no longer shown.
     */
    private boolean isQuanJuan = false;

    /**
     * Set once getMark says there are no tasks left and never cleared in this class. isHuiPing
     * below is the review state the user opens from the menu; changeMarkState clears it.
     */
    private boolean isReview = false;//是否为回评状态，若是为true
    private boolean isHuiPing = false;//是否为回评状态，若是为true
    /**
     * 分数按钮是否可点击
     */
    private boolean isScoreButtonCanClick = true;
    private TextView mSumnum;
    private TextView mNumberTv;
    /**
     * Number of slice descriptors in mPagenamecut for the current task. mHandler gives the bitmaps
     * to the view only when exactly this many have been collected.
     */
    private int PhotoNum = 0;
    /**
     * Rolling window of task ids submitted in this session. submitScore appends the current id,
     * first dropping an older copy for buffered tasks. When the list grows past 10 it removes the
     * oldest id and sends it as buffertaskid.
     */
    private List<MarkBean.DataBean.BuffertaskBean> mBuffertaskList = new ArrayList<>();
    private Button mBtCansel;
    public static final int MARK_PAPER = 1;
    public static final int REVIEW_PAPER = 3;

    private View mTitleView;
    private Button mBt_menu;
    //缓存列表相关
    private LinearLayout mLlBufferList;
    private CustomRefreshView mAllBufferList;
    private BufferListAdapter mAdapter;
    /**
     * Sizes in dp used by changeLinearLayout for the score box and the commit button. The big pair
     * is used when nowButtonSizeBig is set; at density 2 the normal box is 120 by 100 px.
     */
    private int nomalWidth = 60;
    private int nomalHeight = 50;
    private int bigWidth = 72;
    private int bigHeight = 60;
    private int yipingCount = 0;//已评数量
    private int weipingCount = 0;//未评数量


    private TextView mYJCountYP, mYJCountWP;//已评数量, 未评数量
    private String mSystime = "";
    /**
     * One-based page of the buffer list, ten rows per page. Filtering and opening review start it
     * at 1, load-more increments it, and pull-to-refresh steps back one page.
     */
    private int pageno = 1;
    /**
     * Row of the loaded buffer page to open after a response. A row tap sets it; refresh,
     * load-more and filtering reset it to 0.
     */
    private int mPostion = 0;
    private TextView mWeiNumberTv;
    public static final int REFRESH = 1;
    /**
     * The only message code mHandler reacts to. The loader thread in refreshData sends it once for
     * each slice it loads.
     */
    public static final int REFRESH_BITMAP = 2;

    private String mRoleId;

    private LinearLayout LlSetGradingScore;
    private Context mActivitySelf;
    private Button mBtTitle;
    private Dialog mDialog1;
    private EditText mEdt;//文字
    private FrameLayout mFramelayout;
    /**
     * Vertical positions of the subitem boxes, read from the view after setReactCoordinates.
     * clickConfirm multiplies them by the view's mScale to scroll to a subitem.
     */
    private List<Float> mHeights;
    private TextView mHeroTV;
    private String mItemId;
    private TextView mItemName;
    private String mItemflags;
    private String mItemname;
    private String mMarkRoleId;//督评角色Id
    private MarkYwyView mMarkYwyView;
    /**
     * Semicolon-separated slice descriptors from the item. Each one starts with a digit that
     * selects a part of the task's semicolon-separated imagepath, and its last two comma fields
     * carry numbers after an underscore, the first of which is the source width used for mScale.
     */
    private String mPagenamecut;//图片唯一标识
    private String mPaperId;
    private List<MarkBean.DataBean.ProblemImageBean> mProblem_image;
    private String mProjectId;
    /**
     * View width divided by the source slice width. Server coordinates are multiplied by it when
     * labels and boxes are drawn, and getDetail divides by it to send coordinates back. For
     * example, a 720 px view and a 1440 px source give 0.5.
     */
    private float mScale;
    private List<MarkBean.DataBean.SubitemBean> mSubitem;//当前所有小题的信息
    private TextView mSubitemMarkTv;
    private String mTasktype;//任务类型
    private MarkBean.DataBean.TeacherBean mTeacher;
    private String mTeacherId;
    private String mTeachername;
    private TextView mTotal;
    private TextView mTvTitlenum;
    private MyPopTop popupTitle;
    private MyPopRight popupWindow;
    private TimePickerView pvCustomTime;
    private GridViewForScrollView ryMark;//生成选择分数GridView
    private int screenWidth;
    private float tagScale;//缩放比例
    private List<MarkBean.DataBean.TaskBean> task;
    private List<MarkYwyView.ReactCoordinates> mReactCoordinates = new ArrayList<>();
    /**
     * Raw list holding either MarkBean TaskBean entries from getMark and newTask, or BufferBean
     * BufferTaskBean entries from the buffer list and review fetches. Every reader branches with
     * instanceof before casting.
     */
    private List mTask = new ArrayList<>();
    /**
     * Position of the current paper in mTask. Submits increment it; the buffer-list row tap and
     * the insert and move code in refreshBufferTask and huiPingPop rewrite it.
     */
    private int taskIndex = 0;//在任务队列中的下标
    /**
     * May equal the subitem count, meaning the cursor is past the last subitem. clickConfirm and
     * the grid handler step it back when isScoreLocation says the cursor reached the end by
     * skipping scored subitems.
     */
    private int subItemIndex = 0;/**表示第几小题*/
    private String mSumScore = "0";//总分
    /**
     * One string per subitem, holding either a score or defaultScore. refreshData rebuilds it for
     * each task; for buffered papers it is filled from subitemmark, which gives values such as
     * "2.0".
     */
    private List<String> mSores = new ArrayList<>();//各小题的分数
    private List<MarkYwyView.LabelBean> mLabels = new ArrayList<>();
    /**
     * Unscaled positions of the per-subitem score labels, ltx plus 10 and lty plus 25. getDetail
     * sends them for subitems that allow one tag at most.
     */
    private List<Integer> mSoresDirectitionX = new ArrayList<>();
    private List<Integer> mSoresDirectitionY = new ArrayList<>();
    /**
     * True while there is a task list that can be scored and submitted. clickConfirm, clickZero,
     * exceptExacme and the menu entries check it.
     */
    private boolean mTaskflag = false;//题面是否有评卷任务
    /**
     * Set by refreshData to true when the current entry is a BufferTaskBean. It makes the grid ask
     * for confirmation, changes how clickConfirm advances, and keeps the commit button visible
     * even with auto-commit on.
     */
    public boolean isBufferTaskBean = false;
    private int mVertion_type = FirstActivity.VERTIONTYPE_YUNPINGTAI;
    /**
     * Copied from the current subitem in getMarks. When it is above 1 and auto-commit is off, a
     * grid tap puts the view into score-tag placement instead of recording the score.
     */
    private int maxtagqty = 1;
    private int nowtagqty = 0;
    /**
     * Prefetch tasks that are still running. Each one removes itself in onPostExecute, and
     * cancelAllTasks walks this set.
     */
    private Set<BitmapWorkerTask> taskCollection = new HashSet<>();
    /**
     * Blocks a second review request while one is in flight. Both callbacks of the review request
     * set it back to true.
     */
    public boolean huipingwancheng = true;//上一次回评请求是否已完成
    /**
     * True when clickConfirm's skip over already-scored subitems ran past the last one. The grid
     * handler and clickConfirm then step subItemIndex back by one, so the last subitem can be
     * scored again.
     */
    private boolean isScoreLocation = false;//是否位于分数的框框，方便获取TextView的值，使不产生虚值或无值的现象

    /**
     * 图片全部加载完成后设置给阅卷视图
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        // Runs on the main thread, because the Handler is created when the activity is
        // constructed. Each REFRESH_BITMAP checks the current mBitmaps. With PhotoNum 2, the first
        // message sees size 1 and does nothing, and the second sees size 2, unlocks marking and
        // hands over the list.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_BITMAP && mBitmaps != null && mBitmaps.size() == PhotoNum) {
                canMark = true;
                mBtOpen.setEnabled(true);
                mMarkYwyView.setBitmaps(mBitmaps);
            }
            return false;
        }
    });

    /**
     * 注册网络状态监听
     */
    @Override
    protected void onResume() {

        //网络状态监听
        if (netWorkStateReceiver == null) {
            // Listeners are set again on every resume, but the receiver object is reused, so only
            // one receiver is ever registered at a time.
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        netWorkStateReceiver
                .setOnMOBILEOpenListener(new NetWorkStateReceiver.OnMOBILEOpenListener() {

                    @Override
                    public void onOpen() {
                        hasIntenet = true;
                        // Skipped once QuanJuanActivity has been visited. Leaving through the
                        // negative button finishes the activity.
                        if (!isQuanJuan) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(
                                    MarkYWYActivity.this);
                            builder.setMessage("当前处于移动数据模式，是否继续评卷");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setNegativeButton("退出",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            MarkYWYActivity.this.finish();
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                });

        netWorkStateReceiver
                .setOnIntenetCloseListener(new NetWorkStateReceiver.OnIntenetCloseListener() {

                    @Override
                    public void onClose() {
                        hasIntenet = false;
                        // Losing the connection shows a one-button dialog whose confirm finishes
                        // the activity.
                        showDialogExit("当前没有网络连接，无法继续评卷");
                    }
                });

        // Coming back online only sets the flag; no dialog is shown.
        netWorkStateReceiver.setOnIntenetOpenListener(new NetWorkStateReceiver.OnIntenetOpenListener() {

            @Override
            public void onOpen() {

                hasIntenet = true;


            }
        });

        IntentFilter filter = new IntentFilter();
        // Legacy connectivity broadcast action. The receiver turns it into the three callbacks set
        // above.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkStateReceiver, filter);

        super.onResume();
    }


    @Override
    protected void onPause() {

        // Pairs with the registration in onResume. Without it the receiver would leak and a second
        // registration would follow on the next resume.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();

    }

    private int ScreecWidth;//屏幕宽度
    private int ScreenHeight;//屏幕高度

    /**
     * Plays the score toast for one tapped score. The listener hides the overlay again when the
     * animation ends.
     */
    private void startAnimator(String string) {

        llAnimator.setVisibility(View.VISIBLE);
        message.setText(string);

        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this,
                R.anim.score_toast);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                llAnimator.setVisibility(View.GONE);
            }
        });

        llAnimator.startAnimation(animationSet);

    }

    private LinearLayout mActivityMark;

    /**
     * Order matters here: setContentView must come before any findViewById, the preference flags
     * must be read before initView sets button visibility from them, and initView reads the intent
     * extras that initData sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mark_ywy);
        //取得最大内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        //设置最大缓存为最大内存的1/8
        int cacheSize = maxMemory / 8;
        // The limit is in bytes, because sizeOf returns each bitmap's byte count. A 256 MB heap
        // gives a 32 MB cache, and least recently used slices are dropped first once it is full.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };


        this.mActivitySelf = this;
        // Stored switch values from the side menu. RigthPopup reads them again each time it opens,
        // so the switches there match what was saved.
        this.hasAllZero =
                (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isUseZeroButton", false);
        this.nowButtonSizeBig =
                (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isBigButton", false);
        this.isAutoCommit = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl",
                "isAutoCommit", false);
        isSettingAlert = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl",
                "isSettingAlert",
                false);
        // Kept for refreshData, which overwrites it with the view width before using it to compute
        // mScale.
        ScreecWidth = (int) ScreenUtils.getScreenWidth(this);//获取屏幕宽度
        ScreenHeight = (int) ScreenUtils.getScreenHeight(this);//获取屏幕高度
        mBtTitle = (Button) findViewById(R.id.bt_title);
        mBtTitle.setOnClickListener(this);
        this.mFramelayout = (FrameLayout) this.findViewById(R.id.framelayout);

        mJianpanQuan = new ArrayList<String>();
        mJianpanQuan.add("0");
        mJianpanQuan.add("1");
        mJianpanQuan.add("2");
        mJianpanQuan.add("3");
        mJianpanQuan.add("4");
        mJianpanQuan.add("5");
        mJianpanQuan.add("6");
        mJianpanQuan.add("7");
        mJianpanQuan.add("8");
        mJianpanQuan.add("9");
        mContent = this;
        //初始化界面
        initView();
        //数据的基本加载
        initData();
    }

    /**
     * 数据的加载操作
     */
    private void initData() {

        initPaper();
    }

    /**
     * Resizes the score box and the commit button to the normal or big dp size, with weight 1 and
     * a 1 px top margin. It also replaces the commit listener set in initView, so after a size
     * toggle the commit button calls clickConfirm(true) directly rather than going through
     * onClick.
     */
    private void changeLinearLayout(FrameLayout frameLayout) {


        // dp2px truncates, so 50 dp at density 1.5 gives 75 px.
        int height = this.dp2px(this.nomalHeight);
        int width = this.dp2px(this.nomalWidth);

        if (nowButtonSizeBig) {
            height = this.dp2px(this.bigHeight);
            width = this.dp2px(this.bigWidth);

        }
        if (frameLayout != null) {

            LinearLayout.LayoutParams btParams0 =
                    new LinearLayout.LayoutParams(width, height, 1);//宽，高，权重
            this.mTvScore.setBackgroundResource(R.drawable.yushefenzhi_kuangxiao);
            btParams0.setMargins(0, 1, 0, 0);
            this.mTvScore.setLayoutParams(btParams0);


            LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(width, height, 1);//宽，高，权重
            btParams.setMargins(0, 1, 0, 0);

            LinearLayout.LayoutParams btParams1 =
                    new LinearLayout.LayoutParams(width, height, 1);//宽，高，权重
            this.mBtCommit.setBackgroundResource(R.drawable.bt_select1);
            this.mBtCommit.setTextColor(this.getResources().getColor(R.color.write));
            this.mBtCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickConfirm(true);
                }
            });
            btParams1.setMargins(0, 1, 0, 0);
            this.mBtCommit.setLayoutParams(btParams1);

        }
    }


    /**
     * Sends the opening getMark request built from the intent extras and the stored login serial.
     * A flag of 1 loads the batch and shows its first task. A flag of 0 with the no-task message
     * switches to the buffer list. Other flag-0 cases log out or show an exit dialog.
     */
    private void initPaper() {

        JSONObject json = new JSONObject();
        // Read once here and reused by every later request that sends teacherid, including submits
        // and review fetches.
        mTeacherId = (String) SharedPrefrencesUtil.getData(MarkYWYActivity.this, "usermark", "teacherid", "");
        try {
            json.put("projectid", mProjectId);
            json.put("paperid", mPaperId);
            json.put("itemid", mItemId);
            json.put("teacherid", mTeacherId);
            json.put("roleid", mRoleId);
            json.put("itemflags", mItemflags);
            json.put("markrole", mMarkRoleId);
            json.put("tasktype", mTasktype);
            json.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback runs on the main thread, so it can touch views and the fields shared with
        // the click handlers.
        HttpUtil.getInstance().getApiInterfaceTo().getMark(json.toString()).enqueue(new CallbackImple<MarkBean>() {
            @Override
            public void onError(Call<MarkBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
            }

            @Override
            public void onSuccess(Call<MarkBean> call, MarkBean response) throws JSONException {
                // Tagging is enabled before the response is checked. The empty-buffer branch of
                // getAllBufferTask is what disables it again.
                mMarkYwyView.setCanTag(true);

                response.getData();
                // A flag of 0 with a message about logging in elsewhere ends the session through
                // the app's logout.
                if (response != null && response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                    showResetLogin(response.getMsg());
                } else if (response != null && response.getFlag().equals("1")) {
                    mSystime = response.getSystime();
                    if (response.getData() != null) {
                        // Builds the score grid for the first subitem before the task fields are
                        // read. getMarks only needs the subitem list and the item step.
                        getMarks(response.getData(), 0);
                        mData = response.getData();
                        if (mData.getPaper() != null) {
                            MarkBean.DataBean.PaperBean paper = mData.getPaper();
                            baseUrl = paper.getImageurl();
                        }
                        if (mData.getProblem_image() != null) {
                            mProblem_image = mData.getProblem_image();
                        }
                        if (mData.getTeacher() != null) {
                            mTeacher = mData.getTeacher();
                            // The teacher's finished count starts the marked counter. Each later
                            // successful fresh submit adds one.
                            yipingCount = Integer.parseInt(mTeacher.getFinishcnt());
                        }
                        if (mData.getTask() != null) {
                            mTask = mData.getTask();
                            mTaskflag = true;
                            // The unmarked counter starts at the batch size. newTask sets it again
                            // for each new batch.
                            weipingCount = mData.getTask().size();
                            if (mData.getItem() != null) {
                                MarkBean.DataBean.ItemBean item = mData.getItem();
                                mPagenamecut = item.getPagenamecut();
                                // Warms the cache with the first two tasks' slices on the
                                // AsyncTask executor. refreshData's own loader then finds any
                                // slice that is already cached instead of downloading it again.
                                addToCacheByTaskIndex(baseUrl, mPagenamecut, taskIndex);
                                addToCacheByTaskIndex(baseUrl, mPagenamecut, taskIndex + 1);
                                if (mPagenamecut != null) {
                                    refreshData(baseUrl, mPagenamecut, taskIndex);
                                } else {
                                    ToastUtils.showText(MarkYWYActivity.this.mActivitySelf, "没有图片信息");
                                }
                            }
                        }
                    } else {
                        ToastUtils.showText(MarkYWYActivity.this, "没有阅卷数据");
                        mTaskflag = false;
                    }
                } else if (response.getFlag().equals("0")) {
                    if (response.getMsg().equals("没有评卷任务!")) {
                        mSystime = response.getSystime();
                        if (response.getData() != null) {
                            getMarks(response.getData(), 0);
                            // mTask may still be empty or shorter than taskIndex here, and then
                            // the index check in addToCacheByTaskIndex makes this call do nothing.
                            addToCacheByTaskIndex(baseUrl, mPagenamecut, taskIndex);
                            mData = response.getData();
                            // 获取背景图的路径
                            if (mData.getPaper() != null) {
                                MarkBean.DataBean.PaperBean paper = mData.getPaper();
                                baseUrl = paper.getImageurl();
                            }
                            // 获取存疑图片的路径
                            if (mData.getProblem_image() != null) {
                                mProblem_image = mData.getProblem_image();
                            }
                            // 获取阅卷统计
                            if (mData.getTeacher() != null) {
                                mTeacher = mData.getTeacher();
                                yipingCount = Integer.parseInt(mTeacher.getFinishcnt());

                            }
                            // 获取题目数据
                            if (mData.getTask() != null) {
                                if (mData.getTask().size() == 0) {
                                    // Only an empty task list switches to review of buffered
                                    // papers. A non-empty list in this branch loads nothing.
                                    isReview = true;
                                    // 获取图片名的路径
                                    if (mData.getItem() != null) {
                                        MarkBean.DataBean.ItemBean item = mData.getItem();
                                        mPagenamecut = item.getPagenamecut();
                                    }
                                    mLlBufferList.setVisibility(View.VISIBLE);
                                    pageno = 1;
                                    // Narrows the view by 124 dp to leave room for the buffer list
                                    // panel; changeMarkState restores the 63 dp margin.
                                    mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(MarkYWYActivity.this) - (int) ScreenUtils.dpToPx(MarkYWYActivity.this, 124.0F));
                                    mMarkYwyView.setCanSlideHuiping(false);
                                    // Empty filters ask for the first unfiltered page. Its success
                                    // handler opens row mPostion, which is still 0 at this point.
                                    getAllBufferTask("", "", "", "", "");
                                }

                            }
                        } else {
                            ToastUtils.showText(MarkYWYActivity.this, "没有阅卷数据");
                            mTaskflag = false;
                        }

                    } else if (response.getMsg().equals("网络超时，请重新登录！")) {
                        BaseApp.getInstance().getMarkApp().logout(response.getMsg());
                    } else {
                        showDialogExit(response.getMsg());
                    }
                    // Every flag-0 outcome leaves the batch unscoreable until getAllBufferTask or
                    // newTask sets the flag again.
                    mTaskflag = false;
                }
            }
        });
    }

    /**
     * Fetches one page of ten buffered papers with optional score and time filters and shows it in
     * the side list. On success it replaces mTask with that page, rebuilds the adapter and list
     * listeners, stores the filters and opens row mPostion. The first argument is sent as
     * encryptid, and every caller here passes an empty string.
     */
    private void getAllBufferTask(String teacherid, String findstartscore, String findendscore, String mindatetimefrom, String maxdatetimefrom) {
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", mProjectId);
            json.put("paperid", mPaperId);
            json.put("itemid", mItemId);
            json.put("teacherid", (String) SharedPrefrencesUtil.getData(MarkYWYActivity.this, "usermark", "teacherid", ""));
            json.put("tasktype", mTasktype);
            json.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
            json.put("encryptid", teacherid);
            json.put("scorefrom", findstartscore);
            json.put("scoreto", findendscore);
            json.put("timingfrom", mindatetimefrom);
            json.put("timingto", maxdatetimefrom);
            // Page numbers go out as strings. The page size of 10 is also the threshold used below
            // to detect the last page.
            json.put("pageno", pageno + "");
            json.put("pagesize", "10");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e(json.toString());
        HttpUtil.getInstance().getApiInterfaceTo().getAllBufferTask(json.toString()).enqueue(new CallbackImple<BufferBean>() {
            @Override
            public void onError(Call<BufferBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
                mAllBufferList.onError();
            }

            @Override
            public void onSuccess(Call<BufferBean> call, BufferBean response) throws JSONException {
                // Stops the list's refresh or load indicator for every success response, whatever
                // its flag.
                mAllBufferList.complete();
                if (response.getFlag() != null && response.getFlag().equals("1")) {
                    mMarkYwyView.setCanTag(true);
                    mBtCommit.setVisibility(View.VISIBLE);
                    // A page with rows replaces mTask outright, so the list and taskIndex only
                    // ever cover the page on screen.
                    List<BufferBean.DataBean.BufferTaskBean> bufferTaskBeans = response.getData().getBufferTask();
                    if (bufferTaskBeans != null && bufferTaskBeans.size() > 0) {
                        mTask = bufferTaskBeans;
                        mTaskflag = true;
                        // A page shorter than ten rows must be the last one. For example, 7 rows
                        // on page 3 turns load-more off.
                        if (bufferTaskBeans.size() < 10) {
                            mAllBufferList.onNoMore();
                            mAllBufferList.setLoadMoreEnable(false);
                        }
                        isScoreButtonCanClick = true;
                    } else if (pageno > 1) {
                        // A load-more past a last page of exactly 10 rows keeps the page shown.
                        pageno--;
                        mAllBufferList.onNoMore();
                        mAllBufferList.setLoadMoreEnable(false);
                    } else {
                        // An empty first page means nothing is left to re-mark. Scoring and
                        // tagging are switched off and the view is cleared.
                        mTask = new ArrayList();
                        isScoreButtonCanClick = false;
                        mAllBufferList.onNoMore();
                        mAllBufferList.setLoadMoreEnable(false);
                        mMarkYwyView.clear();
                        mMarkYwyView.setCanTag(false);
                        ToastUtils.showText(mActivitySelf, "该题已评完，请返回后评阅其他题目");
                    }
                    // A new adapter is built for every response, so the list shows exactly the
                    // current page. The row listener opens the tapped row from its first subitem.
                    mAdapter = new BufferListAdapter(MarkYWYActivity.this);
                    mAdapter.setData(mTask);
                    mAdapter.setOnBufferListItemListener(new BufferListAdapter.OnBufferListItemListener() {
                        @Override
                        public void Onclick(int postion) {
                            subItemIndex = 0;
                            taskIndex = postion;
                            mPostion = postion;
                            refreshData(baseUrl, mPagenamecut, mPostion);
                        }
                    });
                    mAllBufferList.setAdapter(mAdapter);
                    mAllBufferList.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
                        // 下拉刷新
                        @Override
                        public void onRefresh() {
                            // Pull-down goes back one page, not to page 1. From page 3 it loads
                            // page 2, and on page 1 it reloads page 1. Load-more is enabled again
                            // because an earlier page always has a next one.
                            if (pageno > 1) {
                                pageno--;
                            }
                            if (pageno >= 1) {
                                 mPostion = 0;
                                getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                            }
                            mAllBufferList.setLoadMoreEnable(true);
                        }

                        // 上拉加载
                        @Override
                        public void onLoadMore() {
                            // An empty reply to load-more is handled by the branch that steps
                            // pageno back, so the current page stays shown.
                            pageno++;
                            mPostion = 0;
                            getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                        }
                    });

                    // Stored after every flag-1 response, so later refreshes, load-more and the
                    // filter dialog reuse the filters of the last successful request.
                    mTimeFrom = mindatetimefrom;
                    mTimeTo = maxdatetimefrom;
                    mScoreFrom = findstartscore;
                    mScoreTo = findendscore;
                    // Opens row mPostion only when this page has rows, so an empty page leaves the
                    // cleared view as it is.
                    if (mTask != null && mTask.size() > 0 && isScoreButtonCanClick) {
                        mAdapter.setPostion(mPostion);
                        taskIndex = mPostion;
                        refreshData(baseUrl, mPagenamecut, mPostion);
                    }
                } else {
                    if (response != null && "0".equals(response.getFlag()) && response.getMsg().contains("其他地方登录")) {
                        showResetLogin(response.getMsg());
                    } else {
                        ToastUtils.showText(MarkYWYActivity.this, response.getMsg());
                    }
                }
            }
        });
    }

    /*
     * 将指定的图片添加至缓存当中
     */
    private void addToCacheByTaskIndex(String baseUrl, String pagenamecut, int index) {
        // Does nothing for an index past the end or when there are no slice descriptors. This
        // makes prefetching "the next task" at the end of the list safe.
        if (mTask != null && index < mTask.size() && pagenamecut != null) {
            if (mTask.get(index) instanceof BufferBean.DataBean.BufferTaskBean) {
                // Writes the shared imagepath field, so a caller that needs the current task's
                // path afterwards has to set it again, as refreshData does.
                imagepath = ((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getImagepath();
            } else {
                imagepath = ((MarkBean.DataBean.TaskBean) mTask.get(index)).getImagepath();
            }
            // The prefetch URL is baseUrl, then the whole imagepath, then each slice descriptor.
            // Each URL not already cached starts its own BitmapWorkerTask.
            String urlTotal = baseUrl + imagepath;

            String[] itemImage = pagenamecut.split(";");
            for (int i = 0; i < itemImage.length; i++) {
                loadBitmapsByAsyncTask(urlTotal + itemImage[i]);
            }
        }
    }

    /**
     * Adds two decimal strings with BigDecimal, so "0.5" plus "1" gives "1.5" without float
     * rounding. A non-numeric string, the empty string included, throws NumberFormatException.
     */
    public static String add(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.add(b2).toString();
    }


    /**
     * Fills the score grid for one subitem and sets that subitem's tag limit and maximum on the
     * view. The grid's click handler then records, animates and confirms the tapped score. An
     * index outside the subitem list returns early and leaves the previous grid in place.
     */
    private void getMarks(MarkBean.DataBean data, int index) {
        if (index >= data.getSubitem().size() || index < 0) {
            return;
        }
        MarkBean.DataBean.SubitemBean mSubitemBean = data.getSubitem().get(index);
        maxtagqty = mSubitemBean.getMaxtagqty();
        mMarkYwyView.setMaxtagqty(maxtagqty);
        mMarkYwyView.setMaxmark(mSubitemBean.getMaxmark());
        // A non-empty markchoice lists the allowed scores separated by semicolons and is used as
        // given. Otherwise the list is generated from minmark up to maxmark.
        String marks = mSubitemBean.getMarkchoice();
        List<String> mMarks = new ArrayList<>();
        if (!marks.equals("")) {
            if(!marks.equals("")) {
                String[] choice = marks.split(";");
                for (int c = 0; c < choice.length; c++) {
                    mMarks.add(choice[c]);
                }
            }
        } else {
            // For example, min "0", max "2" and step "0.5" give 0, 0.5, 1, 1.5, 2. Whole values
            // lose their decimals through the int cast, and the BigDecimal sums keep the steps
            // exact. The loop needs a positive step to ever pass maxmark.
            String mMaxmark = mSubitemBean.getMaxmark();
            String marksLiao = mSubitemBean.getMinmark();
            String step = data.getItem().getStep();
            while (Float.valueOf(marksLiao) <= Float.valueOf(mMaxmark)) {
                if (Float.valueOf(marksLiao) % 1 == 0) {
                    float temfloat = Float.valueOf(marksLiao);
                    int tem = (int) temfloat;
                    mMarks.add(tem + "");
                } else {
                    mMarks.add(marksLiao + "");
                }

                marksLiao = add(marksLiao, step);
            }
        }
        // A single column keeps the scores as a vertical strip beside the paper. Setting a new
        // adapter and listener on every call replaces the previous subitem's choices.
        ItemRightButtonAdapter adapter = new ItemRightButtonAdapter(mActivitySelf, mMarks);
        ryMark.setNumColumns(1);
        ryMark.setAdapter(adapter);

        ryMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The score is read from the tapped row's text, so the grid's labels are the
                // values that get recorded.
                TextView btScore = (TextView) (view.findViewById(R.id.bt_score));
                String score = btScore.getText().toString();
                if (!canMark) {
                    ToastUtils.showText(MarkYWYActivity.this, "试卷未加载完，请稍后");
                    return;
                }
                // A busy commit, a disabled grid or a cursor past the last subitem stops the tap.
                // The one exception is a cursor that reached the end by skipping scored subitems:
                // that tap steps back and scores the last subitem again.
                if(!isCommitComplete || !isScoreButtonCanClick || subItemIndex >= mData.getSubitem().size() ){

                    if(subItemIndex < mData.getSubitem().size()){
                        return;
                    }
                    if(isScoreLocation){
                        subItemIndex--;
                    }else {
                        return;
                    }

                }

                // The confirmation shown for buffered papers only informs; both of its buttons
                // just dismiss it, so scoring goes on without waiting for it.
                if(isBufferTaskBean && isSettingAlert){   //暂存试卷手动评卷
                    SettingAlertDialog();
                }else {
                    startAnimator(score);
                }

                // A score tap ends any active drawing tool and discards pending text, so the next
                // touch on the paper is not read as a drawing.
                if (mBtLast != null) mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                mMarkYwyView.NOW_PAINTSTYLE = MarkYwyView.DRAW_NONE;
                if(mEdt != null){
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }


                // With several tags allowed and manual commit, the score becomes a tag that the
                // user places on the paper. Nothing is written to mSores and no confirm is posted.
                if ( !isAutoCommit && maxtagqty>1 ) {
                    mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_SCORE);
                    mMarkYwyView.setScore(score);
                    return;
                }

                // Locks out other taps and submits until the delayed clickConfirm runs or the end
                // of this handler unlocks it.
                isCommitComplete = false;
                mIsConfirm = false;
                // setScrore returns whether the view accepted the score, and only then is a redraw
                // needed.
                if (mMarkYwyView.setScrore(score)) {
                    mMarkYwyView.invalidate();
                }
                mSores.set(subItemIndex, score);


                // Auto-commit applies only to fresh tasks in normal marking. After 200 ms,
                // clickConfirm(true) records the score, moves on and submits once every subitem
                // has a score.
                if (isAutoCommit && !isReview && !isHuiPing && !isBufferTaskBean) {
                    if (subItemIndex < mData.getSubitem().size()) {
                        mIsConfirm = true;
                        mMarkYwyView.clearScoreLabelByIndex(subItemIndex);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared just before the call, because clickConfirm returns at
                                // once while isCommitComplete is false.
                                isCommitComplete = true;
                                clickConfirm(true);
                            }
                        }, delay_time);
                    } else {
                        return;
                    }
                } else {
                    // The else branch covers manual commit, review and buffered papers.
                    // clickConfirm(false) only moves the cursor, so the commit button has to
                    // submit. A buffered paper in auto-commit mode also clears the score label
                    // first.
                    if(isBufferTaskBean && isAutoCommit){
                        mMarkYwyView.clearScoreLabelByIndex(subItemIndex);
                    }
                    if (mSubitem.size() > subItemIndex) {
                        mIsConfirm = true;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isCommitComplete = true;
                                clickConfirm(false);
                            }
                        }, delay_time);
                    }
                }
                // Reached when nothing was posted, so the lock taken above is released here.
                if (!mIsConfirm) {
                    isCommitComplete = true;
                }
            }
        });
    }

    /**
     * 将一张图片存储到LruCache中。
     *
     * @param key    LruCache的键，这里传入图片的URL地址。
     * @param bitmap LruCache的值，这里传入从网络上下载的Bitmap对象。
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {

        // Keeps the first bitmap stored for a URL. LruCache synchronizes get and put, so the
        // AsyncTask and the loader thread can both call this.
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }

    }

    /**
     * 从LruCache中获取一张图片，如果不存在就返回null。
     *
     * @param key LruCache的键，这里传入图片的URL地址。
     * @return 对应传入键的Bitmap对象，或者null。
     */
    public Bitmap getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * 取消所有正在下载或等待下载的任务。
     */
    public void cancelAllTasks() {
        if (taskCollection != null) {
            for (BitmapWorkerTask task : taskCollection) {
                // cancel(false) does not interrupt a download that is already running; it only
                // stops tasks that have not started.
                task.cancel(false);
            }
        }
    }

    /**
     * Sums the score strings held by the view, not mSores, with BigDecimalUtils. The submitted
     * marksum therefore matches what is drawn; for example "2", "1.5" and "0" give "3.5".
     */
    public String getSumScore() {
        String total = "0";
        if (mMarkYwyView != null) {
            for (String mark : mMarkYwyView.getScores()) {
                total = BigDecimalUtils.add(total, mark);
            }
        }
        return total;
    }

    /**
     * Returns the cached bitmap or downloads it synchronously. It must run off the main thread,
     * because Android rejects network calls there. It returns null when returnBitmap fails.
     */
    private Bitmap loadBitmaps(String imageUrl) {
        Bitmap bitmap = getBitmapFromMemoryCache(imageUrl);
        if (bitmap == null) {
            try {
                bitmap = returnBitmap(imageUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Starts a background download only when the URL is not cached yet. Tasks run on AsyncTask's
     * default executor and are tracked in taskCollection.
     */
    private void loadBitmapsByAsyncTask(String imageUrl) {

        Bitmap bitmap = getBitmapFromMemoryCache(imageUrl);
        if (bitmap == null) {

            BitmapWorkerTask task = new BitmapWorkerTask();
            taskCollection.add(task);
            task.execute(imageUrl);
        }

    }


    /*
     * 刷新数据
     *
     * */
    private void refreshData(final String url, final String filename, int index) {
        // The counters are written before any early return, so they stay current even when no task
        // is left to show.
        mYJCountYP.setText("已评: " + yipingCount);
        mYJCountWP.setText("未评: " + weipingCount);

        // Counters are refreshed even when there is no task left at taskIndex; an empty list
        // goes on to clear the paper below.
        if (!mTask.isEmpty() && taskIndex >= mTask.size()) {
            return;
        }

        // Locks scoring until the new slices arrive. The fresh bitmap and box lists stop the
        // previous task's images and boxes from mixing with this one, and ReactIndex 0 puts the
        // cursor on the first box.
        canMark = false;
        mBitmaps = new ArrayList<>();
        mReactCoordinates = new ArrayList<>();
        mMarkYwyView.ReactIndex = 0;

        if(mEdt != null){
            mEdt.setText("");
            mEdt.setVisibility(View.GONE);

        }
        // An empty list clears the paper and tells the user no task is left. There is nothing to
        // draw or load.
        if (mTask.size() == 0) {
            mMarkYwyView.clear();
            ToastUtils.showText(mActivitySelf, "没有任务了");
            return;
        }
        if (mData == null) {
            return;
        }
        // The subitem boxes come from the getMark data, so every task in the list, buffered ones
        // included, uses the same subitem layout.
        mSubitem = mData.getSubitem();
        getMarks(mData, subItemIndex);
        mScrollView.scrollTo(0, 0);
        // Starts at 1 and is then set from the slice widths. With several slices, the last slice's
        // width decides the scale.
        mScale = 1;

        mSoresDirectitionX = new ArrayList<>();
        mSoresDirectitionY = new ArrayList<>();

        // The loader thread below reads this array too, which is why it is built once here.
        String[] itemImage = filename.split(";");
        String[] message;
        if (mVertion_type == FirstActivity.VERTIONTYPE_YUNPINGTAI) {
            for (int i = 0; i < itemImage.length; i++) {
                message = itemImage[i].split(",");

                // Takes the number after the underscore in each of the last two comma fields. If
                // the second-to-last gives 1440 and the view is 720 px wide, mScale becomes 0.5.
                Integer Y = Integer.parseInt(message[message.length - 1].split("_")[1]);
                int X = Integer.parseInt(message[message.length - 2].split("_")[1]);
                ScreecWidth = mMarkYwyView.getViewWidth();
                mScale = (float) ScreecWidth / X;
            }
        }
        // A buffered paper brings its earlier scores and marks with it. They are parsed and drawn
        // so that the paper can be corrected rather than scored from scratch.
        if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {


            BufferBean.DataBean.BufferTaskBean currenTuTask = (BufferBean.DataBean.BufferTaskBean) mTask.get(index);
            String subitemmark = currenTuTask.getSubitemmark();
            // subitemmark has the form id:score separated by semicolons. For example "a:2;b:1.5"
            // gives scores "2.0" and "1.5" and a total of 3.5.
            String[] subitemmarks = subitemmark.split(";");
            List<String> scorelistsComplete = new ArrayList<>();
            mSores = new ArrayList<>();
            float totalNum = 0;
            for (int i = 0; i < subitemmarks.length; i++) {
                String[] idAndScore = subitemmarks[i].split(":");

                Float score = Float.valueOf(idAndScore[1]);
                scorelistsComplete.add(score + "");
                mSores.add(score + "");
                totalNum = totalNum + score;

            }
            mMarkYwyView.setScores(scorelistsComplete);
            String detail = currenTuTask.getDetail();
            Logger.e("标记：" + detail);
            // detail is a run of {type,...} groups. Splitting on the brace leaves the type digit
            // first in each part and a closing brace on its last field, which the substring calls
            // strip off.
            String[] details = detail.split("\\{");
            mLabels = new ArrayList<>();
            for (int i = 0; i < details.length; i++) {
                if (details[i].length() > 0) {
                    // Type 2 carries two points. For example "2,10,20,30,40}" with mScale 0.5
                    // gives a label from 5,10 to 15,20.
                    if (details[i].charAt(0) == '2') {
                        String[] videoPoit = details[i].split(",");
                        if (videoPoit.length >= 5) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(MarkYwyView.DRAW_TYPE_2, (int) (Float.parseFloat(videoPoit[1]) * mScale), (int) ((Float.parseFloat(videoPoit[2])) * mScale), (int) ((Float.parseFloat(videoPoit[3])) * mScale), (int) ((Float.parseFloat(videoPoit[4].substring(0, videoPoit[4].length() - 1))) * mScale), ""

                            );
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '3') {
                        // Type 3 carries one point and no text.
                        String[] videomark_percent = details[i].split(",");
                        if (videomark_percent.length >= 3) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(MarkYwyView.DRAW_TYPE_3, (int) (Float.parseFloat(videomark_percent[1]) * mScale), (int) (Float.parseFloat(videomark_percent[2].substring(0, videomark_percent[2].length() - 1)) * mScale), 0, 0, "");
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '4') {
                        // Type 4 carries one point and a text, whose closing brace is stripped.
                        String[] videoText = details[i].split(",");
                        if (videoText.length >= 4) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(MarkYwyView.DRAW_TYPE_4, (int) (Float.parseFloat(videoText[1]) * mScale), (int) ((Float.parseFloat(videoText[2])) * mScale), 0, 0, videoText[3].substring(0, videoText[3].length() - 1));
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '1') {
                        // Type 1 carries a subitem id, a point and a score text. The id is matched
                        // against the subitem list to find the label's itemIndex.
                        String[] videScrore = details[i].split(",");
                        if (videScrore.length >= 5) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(MarkYwyView.DRAW_TYPE_1, (int) (Float.parseFloat(videScrore[2]) * mScale), (int) ((Float.parseFloat(videScrore[3])) * mScale), 0, 0, videScrore[4].substring(0, videScrore[4].length() - 1));
                            for (int a = 0; a < mSubitem.size(); a++) {
                                if (mSubitem.get(a).getSubitemid().equals(videScrore[1])) {
                                    labelBean.itemIndex = a;
                                }
                            }
                            // getDetail writes one type-1 entry per single-tag subitem at ltx plus
                            // 10. Entries at that x are skipped here, so only tags the user placed
                            // become labels, while the scores themselves come from subitemmark.
                            if (Float.parseFloat(videScrore[2]) != mSubitem.get(labelBean.itemIndex).getLtx() + 10) {
                                mLabels.add(labelBean);
                            }

                        }

                    }
                }
            }
            //调用画labelbean方法，绘制
            mMarkYwyView.setLabelBeans(mLabels);
            isBufferTaskBean = true;
            OnItemSelectchangeTitle(subItemIndex);
            // whole totals without ".0", as the list shows them
            mTotal.setText(totalNum % 1 == 0 ? (int) totalNum + "" : totalNum + "");
            // Buffered papers always show the commit button, even with auto-commit on, because
            // their changes are submitted by hand.
            mBtCommit.setVisibility(View.VISIBLE);
        } else {
            isBufferTaskBean = false;
            // With auto-commit on, fresh tasks hide the button because the grid submits by itself.
            if(isAutoCommit){
                mBtCommit.setVisibility(View.GONE);

            }else {
                mBtCommit.setVisibility(View.VISIBLE);
            }

        }
        // Prefetches the next task's slices while this one loads. This overwrites the shared
        // imagepath, which is why the next block sets it back to the current task's path.
        addToCacheByTaskIndex(url, filename, index + 1);

        // Restores imagepath for the current entry before the loader thread starts and reads it.
        if (mTask != null && index < mTask.size()) {
            if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                BufferBean.DataBean.BufferTaskBean currenBufferTaskBean = (BufferBean.DataBean.BufferTaskBean) (mTask.get(index));
                imagepath = currenBufferTaskBean.getImagepath();

            } else {
                MarkBean.DataBean.TaskBean currenTutask = (MarkBean.DataBean.TaskBean) (mTask.get(index));
                imagepath = currenTutask.getImagepath();
            }
        }


        // Runs off the main thread because loadBitmaps downloads synchronously. Each finished
        // image posts REFRESH_BITMAP to mHandler.
        new Thread(new Runnable() {
            // Collects each distinct slice URL once and loads them in order. A bitmap's position
            // in the list follows its URL's position, and one REFRESH_BITMAP is sent per loaded
            // slice.
            int i = 0;
            List<String> urls = new ArrayList<>();
            // this task's own list: a later task's refresh replaces mBitmaps, not this one
            final List<Bitmap> bitmaps = mBitmaps;

            @Override
            public void run() {


                // Only this version type builds slice URLs, so in any other version the thread
                // loads nothing.
                if (mVertion_type == FirstActivity.VERTIONTYPE_YUNPINGTAI) {

                    // The digit at the start of each slice descriptor picks one part of this
                    // semicolon-separated imagepath.
                    String[] imagepaths = imagepath.split(";");
                    PhotoNum = itemImage.length;

                    i = 0;
                    String finalUrlTotal = "";

                    while (i < itemImage.length) {
                        // For example, imagepath "p0;p1" with slices "0,..." and "1,..." gives
                        // url+p0+"0,..." and url+p1+"1,...". A digit with no matching part reuses
                        // the previous base, which is an empty string for the first slice.
                        int num = Integer.parseInt(itemImage[i].substring(0, 1));
                        if (imagepaths.length > num) {
                            finalUrlTotal = url + imagepaths[num];
                        }
                        if (urls != null) {
                            int j;
                            if (urls.size() > 0) {

                                // 将url和传进来的url进行比较
                                for (j = 0; j < urls.size(); j++) {
                                    if (urls.get(j).equals((finalUrlTotal + itemImage[i]))) {
                                        break;
                                    }
                                }

                                // Reaching the end of the scan means the URL was not seen yet, so
                                // duplicates are added once.
                                if (j == urls.size()) {
                                    // 说明集合中不包含
                                    urls.add((finalUrlTotal + itemImage[i]));
                                }
                            } else {
                                urls.add((finalUrlTotal + itemImage[i]));
                            }
                        }


                        i++;
                    }

                    for (int j = 0; j < urls.size(); j++) {
                        Bitmap bitmap = loadBitmaps(urls.get(j));
                        // A slice that fails to download adds nothing and sends no message. The
                        // count then stays below PhotoNum, and marking stays locked for this task.
                        if (bitmap != null) {
                            addBitmapToMemoryCache(urls.get(j), bitmap);

                            // Filling by position keeps the slices in URL order, even though
                            // messages go to the handler one at a time.
                            if (bitmaps.size() <= j) {
                                bitmaps.add(bitmap);
                            } else {
                                bitmaps.set(j, bitmap);
                            }
                            Message message = new Message();
                            message.what = REFRESH_BITMAP;
                            mHandler.sendMessage(message);

                        }
                    }

                }
            }
        }).start();
        // A fresh task starts with every subitem unscored and no labels, both in mSores and in the
        // view.
        if (!isBufferTaskBean) {
            mSores = new ArrayList<>();
            for (int i = 0; i < mSubitem.size(); i++) {
                mSores.add(i, defaultScore);
            }

            List<String> scorelistsComplete = new ArrayList<>();
            for (int i = 0; i < mSubitem.size(); i++) {
                scorelistsComplete.add(defaultScore);
            }
            mMarkYwyView.setScores(scorelistsComplete);
            mMarkYwyView.setLabelBeans(new ArrayList<MarkYwyView.LabelBean>());
        }


        if (mSubitem.size() > subItemIndex) {
            mSubitemTv.setText(mSubitem.get(subItemIndex).getSubitemname());
        }

        // Boxes are scaled into view pixels, while the score-label positions stay in source units,
        // because getDetail sends them as they are.
        for (int i = 0; i < mSubitem.size(); i++) {
            MarkBean.DataBean.SubitemBean mSubitemBean = mSubitem.get(i);
            MarkYwyView.ReactCoordinates reactCoordinate = new MarkYwyView.ReactCoordinates(mSubitemBean.getLtx() * mScale, mSubitemBean.getLty() * mScale, mSubitemBean.getRbx() * mScale, mSubitemBean.getRby() * mScale);
            Logger.e("框的信息：" + mSubitemBean.getLtx() * mScale + "       " + mSubitemBean.getLty() * mScale + "       " + mSubitemBean.getRbx() * mScale + "        " + mSubitemBean.getRby() * mScale);
            mSoresDirectitionX.add((int) (mSubitemBean.getLtx() + 10));
            mSoresDirectitionY.add((int) (mSubitemBean.getLty() + 25));
            mReactCoordinates.add(reactCoordinate);
        }
        mMarkYwyView.setReactCoordinates(mReactCoordinates);
        // Read only after setReactCoordinates, because the view computes the box heights from
        // those coordinates.
        mHeights = mMarkYwyView.getHeights();

    }

    /**
     * Plain GET through HttpURLConnection, with the stream decoded by BitmapFactory. A malformed
     * URL or any IO error returns null, and data that does not decode as an image also returns
     * null.
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;//网络图片
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream input = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Finds the views, builds the MarkYwyView and wires up its listeners, the drawing tools and
     * the button clicks, and reads the intent extras that initPaper sends. Because initView runs
     * before initData, the extras are in place before the first request.
     */
    private void initView() {
        mMDrawer1 = (MultiDirectionSlidingDrawer) findViewById(R.id.slidingDrawer);
        mBtOpen = (CheckBox) findViewById(R.id.bt_open);
        // Locked, so the tool drawer opens and closes only through the checkbox, whose listener
        // animates it.
        mMDrawer1.lock();
        mMDrawer1.setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                mBtOpen.setButtonDrawable(getResources().getDrawable(R.drawable.label_close));

            }
        });
        // Closing the drawer also ends any active tool and discards pending text, so no drawing
        // mode stays on while its buttons are hidden.
        mMDrawer1.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                mBtOpen.setButtonDrawable(getResources().getDrawable(R.drawable.label_open));
                if (mBtLast != null)
                    mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                if (mEdt != null) {
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }
                mMarkYwyView.NOW_PAINTSTYLE = MarkYwyView.DRAW_NONE;

            }
        });
        mBtOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mMDrawer1.animateOpen();
                } else {
                    mMDrawer1.animateClose();
                    // Unchecking also forgets the last tool button, so the next tool pressed does
                    // not try to reset it.
                    mMarkYwyView.NOW_PAINTSTYLE = MarkYwyView.DRAW_NONE;
                    if (mBtLast != null) {
                        mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        mBtLast = null;
                    }
                }
            }
        });
        mEdt = (EditText) findViewById(R.id.edt_text);
        mBtGou = (StateButton) findViewById(R.id.bt_gou);
        mBtCha = (StateButton) findViewById(R.id.bt_cha);
        mBtCircle = (StateButton) findViewById(R.id.bt_circle);
        mBtLine = (StateButton) findViewById(R.id.bt_line);
        mBtText = (StateButton) findViewById(R.id.bt_text);
        mBtYou = (StateButton) findViewById(R.id.bt_you);
        mBtYi = (StateButton) findViewById(R.id.bt_yi);
        mBtEraser = (StateButton) findViewById(R.id.bt_eraser);
        LabelChangeListener labelChangeListener = new LabelChangeListener();
        mBtGou.setOnClickListener(labelChangeListener);
        mBtCha.setOnClickListener(labelChangeListener);
        mBtCircle.setOnClickListener(labelChangeListener);
        mBtLine.setOnClickListener(labelChangeListener);
        mBtText.setOnClickListener(labelChangeListener);
        mBtYou.setOnClickListener(labelChangeListener);
        mBtYi.setOnClickListener(labelChangeListener);
        mBtEraser.setOnClickListener(labelChangeListener);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        // Reports top and bottom scroll positions to the view while the user scrolls; see
        // TouchListenerImpl.
        mScrollView.setOnTouchListener(new TouchListenerImpl());
        mActivityMark = (LinearLayout) findViewById(R.id.activity_mark);
        ryMark = (GridViewForScrollView) findViewById(R.id.ry_mark);//表格
        mTotal = (TextView) findViewById(R.id.total_tv);
        mSubitemTv = (TextView) findViewById(R.id.subitem_tv);
        mSubitemMarkTv = (TextView) findViewById(R.id.subitem_mark_tv);
        mBt_menu = (Button) findViewById(R.id.bt_menu);//菜单
        mTvScore = (TextView) findViewById(R.id.tv_score);//分数（文本）
        mBtCommit = (Button) findViewById(R.id.bt_commit);  //大题提交
        mBtAllZero = (Button) findViewById(R.id.all_zero); //该题零分

        llAnimator = (LinearLayout) findViewById(R.id.ll_animator);
        message = (TextView) findViewById(R.id.message);


        mYJCountYP = (TextView) findViewById(R.id.yuejuancount_yiping);
        mYJCountWP = (TextView) findViewById(R.id.yuejuancount_weiping);

        mLlBufferList = (LinearLayout) findViewById(R.id.ll_BufferList);

        mAllBufferList = (CustomRefreshView) findViewById(R.id.allBufferList);

        mBtFilter = (Button) findViewById(R.id.bt_filter);//刷新任务缓存区(过滤)

        mBtContinueMark = (Button) findViewById(R.id.bt_continue_mark);//继续阅卷

        mBtHuipingLast = (Button) findViewById(R.id.bt_huipinglast);
        mBtHuipingLast.setVisibility(View.GONE);
        mBtHuipingNext = (Button) findViewById(R.id.bt_huipingnext);
        mBtHuipingNext.setVisibility(View.GONE);

        // The view width is the screen width minus 63 dp, the room for the score strip. Index 0
        // places it before the other children of the marking layout.
        mMarkYwyView = new MarkYwyView(mActivitySelf, (int) ScreenUtils.getScreenWidth(this) - (int) ScreenUtils.dpToPx(this, 63));

        mMarkYwyView.setBackgroundResource(R.color.write);
        mActivityMark.addView(mMarkYwyView, 0);
        // Tapping a box selects that subitem. The title, its score and the score grid follow the
        // new index.
        mMarkYwyView.setOnClickListener(new MarkYwyView.OnClickListener() {
            @Override
            public void onClick(int subitemIndex) {
                subItemIndex = subitemIndex;
                OnItemSelectchangeTitle(subitemIndex);
                getMarks(mData, subItemIndex);

            }
        });

        // The review step buttons appear only while the view is zoomed in.
        mMarkYwyView.setOnBigScaleListener(new MarkYwyView.OnBigScaleListener() {
            @Override
            public void onClick(boolean isBigscale) {
                if (isBigscale) {
                    mBtHuipingLast.setVisibility(View.VISIBLE);//回评
                    mBtHuipingNext.setVisibility(View.VISIBLE);
                } else {
                    mBtHuipingLast.setVisibility(View.GONE);//回评
                    mBtHuipingNext.setVisibility(View.GONE);
                }
            }
        });

        // The view's own review gesture reuses the same request as the review step buttons.
        mMarkYwyView.setOnHuiPingListener(new MarkYwyView.OnHuiPingListener() {
            @Override
            public void onHuiPing(int type) {
                huipinglastAndnext(type);
            }
        });
        mMarkYwyView.setOnTextClickListener(new MarkYwyView.OnTextClickListener() {
            @Override
            public void onClick(int x, int y) {
                if (mEdt != null) {
                    // A tap inside the 120 by 80 dp box at the current text position reopens the
                    // keyboard for more typing.
                    if (x >= mEdt_X && x <= mEdt_X + ScreenUtils.dpToPx(mActivitySelf, 120) && y >= mEdt_Y && y <= mEdt_Y + ScreenUtils.dpToPx(mActivitySelf, 80)) {
                        KeyboardUtils.showSoftInput(mEdt);

                    } else {
                        //把输入框里的文字写到图层上，再把输入框移到点击处
                        if (mMarkYwyView != null && mEdt != null) {
                            // Commits the typed text at the old position before the box moves, so
                            // text is not lost when the user taps elsewhere.
                            mMarkYwyView.setTextContent(mEdt_X, mEdt_Y, mEdt.getText().toString());
                            KeyboardUtils.hideSoftInput(MarkYWYActivity.this);
                            mEdt.setText("");//文字复原
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) mEdt.getLayoutParams();
                            lp1.leftMargin = x;
                            // The view coordinate is made relative to the visible scroll area,
                            // because the EditText sits in a FrameLayout that does not scroll.
                            lp1.topMargin = y - mScrollView.getScrollY();
                            mEdt.setLayoutParams(lp1);
                            mEdt_X = x;
                            mEdt_Y = y;
                            mEdt.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Leaving line mode enables the review swipe again, except while the review list is open.
        mMarkYwyView.setOnLineCancelClickListener(new MarkYwyView.OnLineCancelClickListener() {
            @Override
            public void onClick() {
                if (!isHuiPing)
                    mMarkYwyView.setCanSlideHuiping(true);
            }
        });
        // The view reports too many tags or a score total above the subitem maximum, and each case
        // gets a long toast.
        mMarkYwyView.setOnGetMaxtagqtyListener(new MarkYwyView.OnGetMaxtagqtyListener() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case MarkYwyView.ERROR_MAX_TAG:
                        //超过该题可达到的最大标记数
                        ToastUtils.showText(mContent, "超过该小题可达到的最大标记数", Toast.LENGTH_LONG);
                        break;
                    case MarkYwyView.ERROR_MAX_SCORE://总分不可以超过小题分值
                        ToastUtils.showText(mContent, "总分不可超过小题最大分值", Toast.LENGTH_LONG);
                        break;
                }
            }
        });

        //设置顶部按钮显示状态
        if (hasAllZero)
            mBtAllZero.setVisibility(View.VISIBLE);
        else mBtAllZero.setVisibility(View.GONE);
        // Auto-commit hides the manual commit button from the start.
        if (isAutoCommit)
            mBtCommit.setVisibility(View.GONE);
        else mBtCommit.setVisibility(View.VISIBLE);


        mLlBufferList.setOnClickListener(this);
        mBtFilter.setOnClickListener(this);
        mBtContinueMark.setOnClickListener(this);
        mMarkYwyView.setLayerType(View.LAYER_TYPE_NONE, null);

        mBtCommit.setOnClickListener(this);
        mBt_menu.setOnClickListener(this);
        mBtAllZero.setOnClickListener(this);
        mBtHuipingLast.setOnClickListener(this);
        mBtHuipingNext.setOnClickListener(this);

        // Keys are case-sensitive; the item flags use the key "Itemflags". A missing papertype
        // defaults to -1.
        if (getIntent() != null) {
            mProjectId = getIntent().getStringExtra("projectid");
            mPaperId = getIntent().getStringExtra("paperid");
            mItemId = getIntent().getStringExtra("itemid");
            mMarkRoleId = getIntent().getStringExtra("markrole");
            mTeachername = getIntent().getStringExtra("teachername");
            mItemname = getIntent().getStringExtra("itemname");
            mRoleId = getIntent().getStringExtra("roleid");
            mItemflags = getIntent().getStringExtra("Itemflags");
            mTasktype = getIntent().getStringExtra("tasktype");
            mPapertype = getIntent().getIntExtra("papertype", -1);


        }
        float screenWidth = ScreenUtils.getScreenWidth(mContent);
        // Ratio of the view width with the 124 dp review panel to the width with the normal 63 dp
        // margin.
        tagScale = (screenWidth - ScreenUtils.dpToPx(mContent, 126)) / (screenWidth - ScreenUtils.dpToPx(mContent, 63));
    }

    /**
     * Callback from the text edit dialog. An empty text is ignored, so no blank label is drawn.
     */
    @Override
    public void onText(int X, int Y, IMGText imgText) {
        if (mMarkYwyView != null && imgText != null && !imgText.getText().equals("")) {
            mMarkYwyView.setTextContent(X, Y, imgText.getText());
        }
    }


    /**
     * Asks the server for the buffered paper next to mCreatetime. type 1 steps back ("last" is 1)
     * and type 0 steps forward. The result is put into mTask at taskIndex and shown. Stepping
     * forward past the newest reviewed paper returns to normal marking.
     */
    private void huipinglastAndnext(int type) {
        // Without a current review paper there is nothing newer to step to, so a forward step is
        // refused.
        if (type == 0 && mCreatetime.equals("")) {
            ToastUtils.showText(mActivitySelf, "当前处于正评");
            return;
        }
        // Only one review request may be in flight; a second tap while waiting is ignored.
        if (!huipingwancheng)//上次回评未完成
            return;
        huipingwancheng = false;

        JSONObject objSon = new JSONObject();
        try {
            objSon.put("projectid", mProjectId);
            objSon.put("paperid", mPaperId);
            objSon.put("itemid", mItemId);
            objSon.put("teacherid", mTeacherId);
            objSon.put("last", type + "");
            // An empty createtime asks for the most recent buffered paper, which is how a review
            // session starts.
            objSon.put("createtime", mCreatetime);//当前评阅时间
            objSon.put("roleid", mRoleId);
            objSon.put("tasktype", mTasktype);
            //登陆序列号
            objSon.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("回评提交参数" + objSon.toString());

        HttpUtil.getInstance().getApiInterfaceTo().getBufferTask(objSon.toString()).enqueue(new CallbackImple<BufferBean>() {

            @Override
            public void onError(Call<BufferBean> call, Throwable tb) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(tb).message);
                // Released on failure too, so a network error does not block later review steps.
                huipingwancheng = true;

            }

            @Override
            public void onSuccess(Call<BufferBean> call, BufferBean bufferBean) {

                mSystime = bufferBean.getSystime();
                if (bufferBean != null && "0".equals(bufferBean.getFlag()) && bufferBean.getMsg().contains("其他地方登录")) {
                    showResetLogin(bufferBean.getMsg());
                } else if (bufferBean.getFlag() != null && bufferBean.getFlag().equals("1")) {

                    BufferBean.DataBean data = bufferBean.getData();
                    if (data != null) {
                        List<BufferBean.DataBean.BufferTaskBean> buffersTask = data.getBufferTask();
                        if (buffersTask != null) {
                            if (buffersTask.size() > 0) {
                                Logger.e(buffersTask.get(0).toString());
                                BufferBean.DataBean.BufferTaskBean temp = buffersTask.get(0);
                                // Whole totals are shown without decimals, so 12.0 shows as 12 and
                                // 12.5 as 12.5.
                                ToastUtils.showText(mActivitySelf, "当前回评密号:" + temp.getEncryptid() + "   总分:" + (temp.getMarksum() % 1 == 0 ? String.valueOf((int) temp.getMarksum()) : String.valueOf(temp.getMarksum())) + "分");
                                // This becomes the anchor for the next step in either direction.
                                mCreatetime = buffersTask.get(0).getCreatetime();

                                refreshBufferTask(buffersTask.get(0));//改变列表 刷新当前数据

                            } else {//没有回评卷
                                // No createtime and no result means the teacher has no buffered
                                // papers at all.
                                if (mCreatetime.equals("")) {
                                    ToastUtils.showText(mActivitySelf, "暂无回评卷");
                                } else {
                                    // Stepping back past the oldest paper only shows a toast; the
                                    // paper on screen stays.
                                    if (type == 1) {

                                        ToastUtils.showText(mActivitySelf, "已回评至最后一份");
                                    } else {
                                        //切换到正评
                                        mCreatetime = "";
                                        // Stepping forward past the newest paper ends review:
                                        // scores, labels and the subitem cursor are reset before
                                        // the next fresh task is shown.
                                        mSumScore = "0";
                                        mTotal.setText("");//当前总分

                                        mSubitemMarkTv.setText("");
                                        mSores = new ArrayList<>();
                                        mLabels = new ArrayList<>();
                                        for (int i = 0; i < mSubitem.size(); i++) {
                                            mSores.add(i, defaultScore);//还未评阅过的赋值-1
                                        }
                                        mTotal.setText(mSumScore + "");//当前总分
                                        for (int i = 0; i < mSubitem.size(); i++) {
                                            mMarkYwyView.getScores().set(i, defaultScore);
                                        }
                                        subItemIndex = 0;//切换到第0题
                                        // The review paper was inserted at taskIndex, which pushed
                                        // the fresh task one place on, so incrementing lands on
                                        // it. At the end of the list a new batch is requested
                                        // instead.
                                        if (++taskIndex == mTask.size()) {
                                            newTask();
                                        } else {
                                            refreshData(baseUrl, mPagenamecut, taskIndex);
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showText(mActivitySelf, "没有回评数据");
                        }
                    } else {
                        ToastUtils.showText(mActivitySelf, "回评失败");
                    }

                } else {
                    //回评失败
                    ToastUtils.showText(mActivitySelf, bufferBean.getMsg());
                }
                // Released after every success response, whatever branch ran.
                huipingwancheng = true;
            }
        });
    }

    /**
     * Puts a fetched review paper into mTask at taskIndex, reusing the slot of the first buffered
     * entry already in the list if there is one. It then shows that paper from its first subitem.
     */
    private void refreshBufferTask(BufferBean.DataBean.BufferTaskBean bufferTaskBean) {
        // contains returns the position of the first BufferTaskBean, or -1 when the list has none.
        if (contains(mTask) != -1) {
            int index = contains(mTask);
            if (((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getEncryptid() != bufferTaskBean.getEncryptid()) {
                mTask.set(index, bufferTaskBean);
            } else {
                if (((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getSubitemmark() != bufferTaskBean.getSubitemmark()) {
                    mTask.set(index, bufferTaskBean);
                }
            }


            Logger.e(index + "   任务下标" + taskIndex);
            Logger.e(mTask.toString());
            // A buffered entry before the cursor is moved with insert-then-remove. For example,
            // [B,X,Y] with taskIndex 2 and B at 0 becomes [X,B',Y], and taskIndex 1 then points at
            // B'.
            if (index != taskIndex) {
                if (index > taskIndex) {
                    mTask.remove(index);
                    // Example: [A,B,C,D] with taskIndex 2 and the match D at 3 gives [A,B,D',C],
                    // and taskIndex 2 then points at D'.
                    mTask.add(taskIndex, bufferTaskBean);
                } else {
                    if (taskIndex > 0) {
                        mTask.add(taskIndex, bufferTaskBean);
                        mTask.remove(index);
                        taskIndex -= 1;
                    } else {
                        Logger.e("这种情况不知是否会出现");
                    }
                }
            }
        } else {
            mTask.add(taskIndex, bufferTaskBean);
        }
        Logger.e("任务下标" + taskIndex);
        Logger.e(mTask.toString());
        subItemIndex = 0;//切换到第0题
        // Redraws with the cursor on subitem 0 and clears the score box text.
        refreshData(baseUrl, mPagenamecut, taskIndex);
        mTvScore.setText("");
    }


    /**
     * Same list move as refreshBufferTask, but it keeps subItemIndex, so the paper reopens on the
     * current subitem.
     */
    private void refreshBufferTasks(BufferBean.DataBean.BufferTaskBean bufferTaskBean) {
        if (contains(mTask) != -1) {//contains就是判断是否有有值
            int index = contains(mTask);
            if (((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getEncryptid() != bufferTaskBean.getEncryptid()) {
                mTask.set(index, bufferTaskBean);//替换原值
            } else if (((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getSubitemmark() != bufferTaskBean.getSubitemmark()) {
                mTask.set(index, bufferTaskBean);//替换原值
            }
            Logger.e(index + "   任务下标" + taskIndex);
            if (index != taskIndex) {
                // Worked case: index 5, taskIndex 3. The entry is removed from 5 and inserted at
                // 3, so taskIndex points at the buffered paper, with the paper that was current
                // right after it.
                if (index > taskIndex) { //缓存中返回的数据在存在列表中数据前面
                    mTask.remove(index);//先移除
                    mTask.add(taskIndex, bufferTaskBean);    //目标中放到指定位置
                } else if (taskIndex > 0) { //加载下一份的同时，缓存中插入一份试卷到该试卷之前
                    mTask.add(taskIndex, bufferTaskBean);    //目标中放到指定位置
                    mTask.remove(index);
                    taskIndex--;
                } else {
                    Logger.e("这种情况不知是否会出现");
                }
            }
        } else {/**没有该试卷,添加到集合中，放到index下标出*/
            mTask.add(taskIndex, bufferTaskBean);
        }
        Logger.e("任务下标" + taskIndex);
        Logger.e(mTask.toString());
        refreshData(baseUrl, mPagenamecut, taskIndex);
        mTvScore.setText("");
    }

    /**
     * Shows the name and score of subItemIndex, not of the argument, so callers set subItemIndex
     * first. An unscored subitem shows 0.0.
     */
    private void OnItemSelectchangeTitle(int index) {
        if (mSubitem != null) {
            if (mSubitem.size() > subItemIndex) {
                mSubitemTv.setText(mSubitem.get(subItemIndex).getSubitemname());
                if (mSores.get(subItemIndex).equals(defaultScore)) {
                    mSubitemMarkTv.setText("0.0");
                } else {
                    mSubitemMarkTv.setText("" + mSores.get(subItemIndex));
                }
            }
        }
    }

    /**
     * Submit path for review modes. It takes the commit lock, checks the network, and submits the
     * whole paper only if no subitem in the view is still unscored. Otherwise it unlocks again. On
     * submit, the lock stays until the submit callback.
     */
    private void clickBufferConfirm() {
        if (!isCommitComplete) {  //避免重复提交
            return;
        }
        isCommitComplete = false;
        if (!hasIntenet) {
            ToastUtils.showText(mActivitySelf, "没有网络连接");
            isCommitComplete = true;
            return;
        }
        boolean isComit = false;
        // Checks the view's scores without moving the cursor, unlike hasSubTiemNoScore.
        if (hasSubTiemNoScoreZero()) {
            ToastUtils.showText(mActivitySelf, "提交分数不合理,不能为空");
        } else {
            isComit = true;
            clickCommit();
        }
        if (!isComit) {
            isCommitComplete = true;
        }
    }

    /**
     * Records the current subitem's score after checking it against the allowed choices and the
     * min/max range, then moves the cursor. numAutoCommit decides whether a complete paper is
     * submitted right away. When no submit starts, the lock is released at the end; otherwise the
     * submit callback releases it.
     */
    private void clickConfirm(boolean numAutoCommit) {
        if (!isCommitComplete) { //避免重复提交
            return;
        }
        isCommitComplete = false;
        if (!hasIntenet) {
            ToastUtils.showText(mActivitySelf, "没有网络连接");
            isCommitComplete = true;
            return;
        }
        boolean isComit = false;//是否进行提交
        // With no scoreable batch there is nothing to confirm; the lock is released straight away.
        if (!mTaskflag) {
            isCommitComplete = true;
            return;
        }
        // A cursor that reached the end by skipping scored subitems steps back, so the last
        // subitem can be confirmed again.
        if (subItemIndex == mData.getSubitem().size()) {
            if (isScoreLocation) { //位于分数的位置
                subItemIndex--;        //向前一位
            }
        }
        // The score comes from the view, not mSores, so tags placed on the paper count as well.
        String score = mMarkYwyView.getScoreByIndex(subItemIndex);
        if (score.equals(defaultScore)) {
            ToastUtils.showText(mActivitySelf, "第" + (subItemIndex + 1) + "个小题还没有打分");
            isCommitComplete = true;
            return;
        }
        // Scores not listed in markchoice are rejected and the score texts cleared, so the subitem
        // has to be scored again.
        if (!checkScoreMarkChoice(mData, score, subItemIndex)) {
            ToastUtils.showText(mActivitySelf, "提交分数不合格，不在可选分值范围内");
            mSubitemMarkTv.setText("");
            mTvScore.setText("");
            isCommitComplete = true;
            return;
        }
        if (!checkScoreMinAndMax(score, subItemIndex)) {
            ToastUtils.showText(mActivitySelf, "提交分数不合格，超出范围");
            mSubitemMarkTv.setText("");
            mTvScore.setText("");
            isCommitComplete = true;
            return;
        }
        // Records the score and steps the cursor forward once. What follows depends on whether the
        // cursor is now past the last subitem.
        if (mSubitem.size() > subItemIndex) {   //小题目是否全批阅完毕
            if (subItemIndex >= mSores.size()) {
                ToastUtils.showText(mActivitySelf, "提交分数错误");
                isCommitComplete = true;
                return;
            }
            mSores.set(subItemIndex, score);
            // If the view accepts the score, its box cursor advances together with subItemIndex.
            if (mMarkYwyView.setScrore("" + score)) {
                mMarkYwyView.ReactIndex++;
                mMarkYwyView.invalidate();
            }
            subItemIndex++;        //向前移动一位
            isScoreLocation = false;  //每次算了之后，就让他前进一位

            // At the end, the first subitem still unscored, if any, gets the cursor. For example,
            // scores [-1,2,3] put it back on subitem 0.
            if (subItemIndex >= mSubitem.size()) {
                List<String> scores = mMarkYwyView.getScores();
                for (int i = 0; i < scores.size(); i++) {
                    if (scores.get(i).equals(defaultScore)) {
                        ToastUtils.showText(mActivitySelf, "第" + (i + 1) + "个小题还没有打分");
                        mMarkYwyView.ReactIndex = i;
                        mMarkYwyView.invalidate();
                        mTvScore.setText("");
                        subItemIndex = i;
                        OnItemSelectchangeTitle(subItemIndex);
                        changeSumScore();
                        break;
                    }
                }
            }else{
                // Fresh tasks skip subitems that already have a score. For example, [-1,2,-1]
                // after scoring index 0 stops on index 2. Running off the end sets
                // isScoreLocation.
                if(!isBufferTaskBean){
                    // 跳过已经打分的小题
                    while (true) {
                        if (mMarkYwyView.getScoreByIndex(subItemIndex).equals(defaultScore)) {
                            break;
                        }
                        subItemIndex++;
                        if (subItemIndex == mSubitem.size()) {
                            isScoreLocation = true;
                            break;
                        }
                    }
                }else{
                    // For a buffered paper, confirming any subitem before the last with
                    // numAutoCommit submits the whole paper at once. Its other scores are the ones
                    // it was loaded with.
                    if (numAutoCommit) {
                        isComit = true;
                        mCreatetime = "";
                        clickCommit();
                        if (!isComit) {
                            isCommitComplete = true;
                        }
                        return;
                    }
                }

                if (subItemIndex < mSubitem.size()) {
                    mMarkYwyView.ReactIndex = subItemIndex;
                    mMarkYwyView.invalidate();
                    mTvScore.setText("");
                    OnItemSelectchangeTitle(subItemIndex);
                    changeSumScore();
                } else if (subItemIndex == mSubitem.size()) {
                    // When the skip runs off the end, the view scrolls to the last subitem's
                    // position.
                    mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex - 1) * mMarkYwyView.mScale));
                }
            }
        }
        // Past the last subitem: a complete paper is submitted when numAutoCommit is set.
        // Otherwise the cursor wraps to subitem 0, or steps back one when isScoreLocation is set.
        if (subItemIndex >= mSubitem.size()) {
            changeSumScore();
            // Both branches below do the same work for buffered and fresh entries.
            // hasSubTiemNoScore also moves the cursor to the first gap it finds.
            if (taskIndex < mTask.size() && mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                if (!hasSubTiemNoScore() && numAutoCommit) {
                    isComit = true;
                    clickCommit();
                } else {
                    if (!isScoreLocation) {  //位于分数前一位
                        subItemIndex = 0;
                        if (mMarkYwyView != null) {
                            mMarkYwyView.ReactIndex = subItemIndex;
                            mMarkYwyView.invalidate();
                        }
                        getMarks(mData, subItemIndex);
                        OnItemSelectchangeTitle(subItemIndex);
                        mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
                    } else {
                        subItemIndex--;
                        getMarks(mData, subItemIndex);
                        OnItemSelectchangeTitle(subItemIndex);
                    }
                }
            } else {
                if (!hasSubTiemNoScore() && numAutoCommit) {
                    isComit = true;
                    clickCommit();
                } else {
                    if (!isScoreLocation) {  //位于分数前一位
                        subItemIndex = 0;
                        if (mMarkYwyView != null) {
                            mMarkYwyView.ReactIndex = subItemIndex;
                            mMarkYwyView.invalidate();
                        }
                        getMarks(mData, subItemIndex);
                        OnItemSelectchangeTitle(subItemIndex);
                        mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
                    } else {
                        subItemIndex--;
                        getMarks(mData, subItemIndex);
                        OnItemSelectchangeTitle(subItemIndex);
                    }
                }
            }
        } else {
            // Still inside the paper: the grid is rebuilt for the next subitem and the view
            // scrolls to its box.
            getMarks(mData, subItemIndex);
            mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
        }
        mTvScore.setText("");
        // A submit in flight keeps the lock until its callback.
        if (!isComit) {
            isCommitComplete = true;
        }
    }

    /**
     * Checks a score against the subitem's markchoice list by float equality, so "2.0" matches a
     * choice of "2". An empty markchoice accepts any score, leaving the limits to
     * checkScoreMinAndMax. An index past the subitem list fails.
     */
    private boolean checkScoreMarkChoice(MarkBean.DataBean data, String score, int subItemIndex) {
        List<MarkBean.DataBean.SubitemBean> subitem1 = data.getSubitem();
        if (subitem1 != null && subItemIndex < subitem1.size()) {
            MarkBean.DataBean.SubitemBean subitemBean1 = subitem1.get(subItemIndex);
            String markchoice = subitemBean1.getMarkchoice();
            if (!markchoice.equals("")) {
                String[] split = markchoice.split(";");
                for (int c = 0; c < split.length; c++) {
                    float choice = Float.valueOf(split[c]);
                    float value = Float.valueOf(score);
                    if (score != null && choice == value) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Adds every scored entry of mSores with BigDecimal and shows the result; unscored entries are
     * left out. For example, ["2","-1","1.5"] shows 3.5.
     */
    private void changeSumScore() {
        String Sum = "0";
        for (int i = 0; i < mSores.size(); i++) {
            if (!mSores.get(i).equals(defaultScore)) {
                Sum = add(Sum, mSores.get(i));
            }
        }
        mTotal.setText("" + Sum);
    }

    /**
     * Finds the first unscored subitem in the view, moves the cursor and title to it and shows a
     * toast. It returns whether one was found.
     */
    private boolean hasSubTiemNoScore() {
        List<String> scores = mMarkYwyView.getScores();
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).equals(defaultScore)) {
                ToastUtils.showText(mActivitySelf, "第" + (i + 1) + "个小题还没有打分");
                mMarkYwyView.ReactIndex = i;
                mMarkYwyView.invalidate();
                mTvScore.setText("");
                subItemIndex = i;
                OnItemSelectchangeTitle(subItemIndex);
                changeSumScore();
                return true;
            }
        }
        return false;
    }

    /**
     * Same check without moving anything, for the review submit path. A null score list counts as
     * not fully scored.
     */
    private boolean hasSubTiemNoScoreZero() {
        List<String> scores = mMarkYwyView.getScores();
        if (scores == null) return true;
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).equals(defaultScore)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Posts the scores, the label detail and the rolling buffertaskid for the entry at taskIndex,
     * with isupdate 0 for fresh tasks and 1 for buffered ones. marksum comes from getSumScore. On
     * success the screen resets, and it either advances, asks for a new batch or reloads the
     * buffer page.
     */
    private void submitScore(String sumScore, int taskindex) {

        if (taskindex >= mTask.size()) {
            return;
        }

        int i = 0;
        String buffertaskid = "";
        // A buffered paper first removes any earlier copy of its task id, so the window holds each
        // id once and records the latest submit.
        if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
            //重评
            for (i = 0; i < mBuffertaskList.size(); i++) {
                if (mBuffertaskList.get(i).getTaskid().equals(((BufferBean.DataBean.BufferTaskBean) (mTask.get(taskindex))).getTaskid())) {
                    break;
                }
            }
            if (i != mBuffertaskList.size()) {
                mBuffertaskList.remove(i);
            }
            MarkBean.DataBean.BuffertaskBean buffertaskBean = new MarkBean.DataBean.BuffertaskBean();
            buffertaskBean.setTaskid(((BufferBean.DataBean.BufferTaskBean) (mTask.get(taskindex))).getTaskid());
            mBuffertaskList.add(buffertaskBean);
        }
        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
            MarkBean.DataBean.BuffertaskBean buffertaskBean = new MarkBean.DataBean.BuffertaskBean();
            buffertaskBean.setTaskid(((MarkBean.DataBean.TaskBean) (mTask.get(taskindex))).getTaskid());
            mBuffertaskList.add(buffertaskBean);
        }
        // Eleven ids trigger the trim. For example, the eleventh submit removes the first id from
        // the window and sends it as buffertaskid; otherwise the empty string is sent.
        if (mBuffertaskList.size() > 10) {
            buffertaskid = mBuffertaskList.get(0).getTaskid();
            mBuffertaskList.remove(0);
        }

        JSONObject jsonObject = new JSONObject();

        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
            try {
                jsonObject.put("taskid", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getTaskid());
                jsonObject.put("buffertaskid", buffertaskid);
                jsonObject.put("projectid", mProjectId);
                jsonObject.put("paperid", mPaperId);
                jsonObject.put("itemid", mItemId);
                jsonObject.put("encryptid", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getEncryptid() + "");
                jsonObject.put("tasktype", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getTasktype());
                jsonObject.put("teacherid", mTeacherId);
                jsonObject.put("marksum", getSumScore());
                jsonObject.put("subitemmark", getSubitemmark(mMarkYwyView.getScores()));
                jsonObject.put("detail", getDetail());
                // begintime is the server time from the last response, not the device clock.
                jsonObject.put("begintime", mSystime);
                jsonObject.put("itemflag", "0");
                jsonObject.put("problemtype", "0");
                jsonObject.put("isupdate", "0");
                jsonObject.put("roleid", mRoleId);
                jsonObject.put("problemflag", "0");
                jsonObject.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
            try {
                jsonObject.put("taskid", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getTaskid());
                jsonObject.put("buffertaskid", buffertaskid);
                jsonObject.put("projectid", mProjectId);
                jsonObject.put("paperid", mPaperId);
                jsonObject.put("itemid", mItemId);
                jsonObject.put("encryptid", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getEncryptid() + "");
                jsonObject.put("tasktype", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getTasktype());
                jsonObject.put("teacherid", mTeacherId);
                jsonObject.put("marksum", getSumScore());
                jsonObject.put("subitemmark", getSubitemmark(mMarkYwyView.getScores()));
                // The scores the paper had before this change go along with the prefix "0@", next
                // to isupdate 1.
                jsonObject.put("isupdate_subitemmark", "0@" + ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getSubitemmark());
                jsonObject.put("detail", getDetail());
                jsonObject.put("begintime", mSystime);
                jsonObject.put("itemflag", "0");
                jsonObject.put("problemtype", "0");
                jsonObject.put("isupdate", "1");
                jsonObject.put("roleid", mRoleId);
                jsonObject.put("problemflag", "0");
                jsonObject.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Logger.e(jsonObject.toString());

        CallbackImple callback = new CallbackImple<SubmitBean>() {
            @Override
            public void onError(Call<SubmitBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
                isCommitComplete = true;
            }

            @Override
            public void onSuccess(Call<SubmitBean> call, SubmitBean response) {
                // Released on every success response, so the next score or commit can go ahead.
                isCommitComplete = true;

                if (response != null && response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                    showResetLogin(response.getMsg());
                    return;
                }

                if (response != null) {
                    // A message that marking is forbidden ends the screen through the exit dialog.
                    if (response.getMsg().contains("禁止评卷")) {
                        showDialogExit("当前禁止评卷");
                    } else if (response.getFlag().equals("1") && response.getMsg().contains("操作成功")) {
                        mSystime = response.getSystime();//操作成功后也要获取时间
                        // Posts RefreshPagerEvent so that other screens can update their counts.
                        EventBus.getDefault().post(new RefreshPagerEvent());
                        mSumScore = "0";
                        mCreatetime = "";
                        mTotal.setText("");
                        mSubitemMarkTv.setText("");
                        mSores = new ArrayList<>();
                        // Resets the scores and labels before the next paper is drawn, so the
                        // previous paper's marks do not carry over.
                        for (int i = 0; i < mSubitem.size(); i++) {
                            mSores.add(i, defaultScore);
                        }
                        mTotal.setText("" + mSumScore);
                        for (int i = 0; i < mSubitem.size(); i++) {
                            mMarkYwyView.getScores().set(i, defaultScore);
                        }
                        mMarkYwyView.setLabelBeans(new ArrayList<MarkYwyView.LabelBean>());
                        subItemIndex = 0;
                        // Only fresh tasks move the counters; re-marking a buffered paper changes
                        // neither.
                        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                            yipingCount = yipingCount + 1;
                            weipingCount = weipingCount - 1;
                            mYJCountYP.setText("已评: " + yipingCount);
                            mYJCountWP.setText("未评: " + weipingCount);
                        }
                        mMarkYwyView.NOW_PAINTSTYLE = MarkYwyView.DRAW_NONE;
                        if (mBtLast != null) {
                            mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        }
                        //回评的时候不做最大评卷量的处理
                        if (!isReview && !isHuiPing) {
                            // "-1" means no limit. With a limit of "50", reaching 50 marked papers
                            // shows the exit dialog.
                            if (!mTeacher.getTeacherMaxWorkCnt().equals("-1") && yipingCount >= Integer.parseInt(mTeacher.getTeacherMaxWorkCnt())) {
                                showDialogExit("当前评卷已达到最大评卷量");
                                mYJCountYP.setText("已评: " + yipingCount);
                                mYJCountWP.setText("未评: " + weipingCount);
                            }

                            // In normal marking, the end of the batch fetches a new one; otherwise
                            // the next paper in mTask is drawn.
                            taskIndex++;
                            if (taskIndex == mTask.size()) {
                                newTask();
                            } else {
                                refreshData(baseUrl, mPagenamecut, taskIndex);
                            }
                        } else {
                            // Review modes reload the same buffer page with the stored filters, so
                            // the list shows the new scores.
                            getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                        }
                    } else {
                        // Any other reply, flag 0 included, ends the screen through the exit
                        // dialog with the server message.
                        showDialogExit(response.getMsg());
                    }
                }
            }
        };

        HttpUtil.getInstance().getApiInterfaceTo().getSubmit(jsonObject.toString())
                .enqueue(callback);
    }

    /**
     * Builds the detail string. It holds one type-1 entry at the stored score position for each
     * single-tag subitem, then every label in the view with its coordinates divided by mScale back
     * to source units. For example, startX 100 at mScale 0.5 is sent as 200.0.
     */
    private String getDetail() {
        StringBuilder s = new StringBuilder();
        List<String> scores = mMarkYwyView.getScores();
        for (int i = 0; i < mSubitem.size(); i++) {
            MarkBean.DataBean.SubitemBean subitemBean = mSubitem.get(i);
            // Subitems that allow several tags are left out here; their placed tags come from the
            // label loop below.
            if (subitemBean.getMaxtagqty() <= 1) {
                s.append("{1," + mSubitem.get(i).getSubitemid() + "," + String.valueOf(mSoresDirectitionX.get(i)) + "," + String.valueOf(mSoresDirectitionY.get(i)) + "," + scores.get(i) + "}");
            }
        }

        List<MarkYwyView.LabelBean> labelBeans = mMarkYwyView.getLabelBeans();
        for (MarkYwyView.LabelBean label : labelBeans) {
            switch (label.type) {
                case MarkYwyView.DRAW_TYPE_4:
                    s.append("{4," + label.startX / mScale + "," + label.startY / mScale + "," + label.content + "}");
                    break;
                case MarkYwyView.DRAW_TYPE_3:
                    s.append("{3," + label.startX / mScale + "," + label.startY / mScale + "}");
                    break;
                case MarkYwyView.DRAW_TYPE_2:
                    s.append("{2," + label.startX / mScale + "," + label.startY / mScale + "," + label.stopX / mScale + "," + label.stopY / mScale + "}");
                    break;
                case MarkYwyView.DRAW_TYPE_1:
                    s.append("{1," + mSubitem.get(label.itemIndex).getSubitemid() + "," + label.startX / mScale + "," + label.startY / mScale + "," + label.content + "}");
                    break;
            }
        }

        Logger.e(s.toString());
        return s.toString();
    }

    /**
     * Joins the ids and scores as id:score with semicolons and drops the final semicolon. For
     * example, ids a and b with "2" and "1.5" give "a:2;b:1.5". The score list has to be no longer
     * than mSubitem.
     */
    private String getSubitemmark(List<String> scores) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < scores.size(); i++)
            s.append(mSubitem.get(i).getSubitemid() + ":" + scores.get(i) + ";");
        return s.substring(0, s.length() - 1);
    }

    /**
     * Inclusive float range check against the subitem's minmark and maxmark. A null subitem list
     * or an index past it fails.
     */
    private boolean checkScoreMinAndMax(String number, int index) {
        if (mSubitem != null) {
            if (index >= mSubitem.size())
                return false;
            MarkBean.DataBean.SubitemBean subitemBean = mSubitem.get(index);
            if (Float.valueOf(subitemBean.getMinmark()) <= Float.valueOf(number) && Float.valueOf(subitemBean.getMaxmark()) >= Float.valueOf(number)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles the screen buttons and the side-menu entries by view id. Outside review mode every
     * button waits until the paper has loaded.
     */
    @Override
    public void onClick(View v) {

        if (!canMark) {
            if (!isReview) {
                ToastUtils.showText(this, "试卷未加载完，请稍后");
                return;
            }
        }
        switch (v.getId()) {
            case R.id.bt_title:
                popTitle();
                break;
            case R.id.huiping:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                mBtHuipingNext.setVisibility(View.GONE);
                mBtHuipingLast.setVisibility(View.GONE);

                // Opening review from the menu shows the buffer list next to a narrower paper and
                // loads its first unfiltered page.
                isHuiPing = true;
                mLlBufferList.setVisibility(View.VISIBLE);
                pageno = 1;
                mPostion = 0;
                mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(this) - ((int) ScreenUtils.dpToPx(this, 124)));
                mMarkYwyView.setCanSlideHuiping(false);
                mMarkYwyView.clear();
                getAllBufferTask("", "", "", "", "");
                break;
            case R.id.all_tv:
                popupWindow.dismiss();
                // The full-paper screen needs a current task; a taskIndex past the end is clamped
                // to the last entry.
                if (!mTaskflag || mTask.isEmpty()) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    Intent quanJuanIntent = new Intent(this, QuanJuanActivity.class);
                    quanJuanIntent.putExtra("projectid", mProjectId);
                    quanJuanIntent.putExtra("paperid", mPaperId);
                    if (taskIndex >= mTask.size()) {
                        taskIndex = mTask.size() - 1;
                    }
                    if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                        quanJuanIntent.putExtra("imagepath", ((MarkBean.DataBean.TaskBean) (mTask.get(taskIndex))).getImagepath());
                    }
                    if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                        quanJuanIntent.putExtra("imagepath", ((BufferBean.DataBean.BufferTaskBean) (mTask.get(taskIndex))).getImagepath());
                    }
                    quanJuanIntent.putExtra("tacherid", mTeacherId);

                    // Request code 10 is what onActivityResult checks to set isQuanJuan.
                    startActivityForResult(quanJuanIntent, 10);
                }
                break;
            case R.id.paper_tv:
                popupWindow.dismiss();
                if (!mTaskflag) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    // The last argument chooses the view QuanJuanActivity opens: 1 for the paper
                    // entry, 2 for the answer entry.
                    startActivityForResult(QuanJuanActivity.getQuanJuanIntent(mContent, mProjectId, mPaperId, mTeacherId, 1), 10);
                }
                break;
            case R.id.answer_tv:
                popupWindow.dismiss();
                if (!mTaskflag) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    startActivityForResult(QuanJuanActivity.getQuanJuanIntent(mContent, mProjectId, mPaperId, mTeacherId, 2), 10);
                }
                break;
            case R.id.excetp_tv:
                coustmDialog();
                break;
            case R.id.viewa:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.set_grading_score://设置评卷分
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                SettingScoreDialog();
                break;
            // The all-zero button follows the same enable rule as the score grid.
            case R.id.all_zero:
                //如果不可以点击评分，就不可点击标记修改
                if (isScoreButtonCanClick) {
                    clickZero();
                }
                break;
            case R.id.bt_commit:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (mBtLast != null) {
                    mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                }
                mMarkYwyView.NOW_PAINTSTYLE = MarkYwyView.DRAW_NONE;
                if (mEdt != null) {
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }
                if (isScoreButtonCanClick) {
                    // Review modes submit the whole paper after a gap check. Normal marking
                    // confirms the current subitem and submits once the paper is complete.
                    if (isReview || isHuiPing) {
                        clickBufferConfirm();
                    } else {
                        clickConfirm(true);
                    }
                }
                break;
            case R.id.bt_menu:
                RigthPopup();
                break;
            case R.id.exchange_tv:
                CustomDialog.Builder builder = new CustomDialog.Builder(MarkYWYActivity.this);
                builder.setMessage("是否确认切换角色操作！");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Switching role only closes this screen.
                        MarkYWYActivity.this.finish();
                    }
                });

                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
                break;
            case R.id.exits_tv:
                CustomDialog.Builder builder1 = new CustomDialog.Builder(MarkYWYActivity.this);
                builder1.setMessage("是否确认退出！");
                builder1.setTitle("提示");
                builder1.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming exit sends the quit request and returns to the login screen.
                        exit();
                    }
                });

                builder1.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
            case R.id.bt_huipinglast:
                mBtCommit.setVisibility(View.VISIBLE);
                huipinglastAndnext(1);
                break;
            // The "next" button sends 0 and the "last" button sends 1. Both make the commit button
            // visible, so corrections can be submitted.
            case R.id.bt_huipingnext:
                mBtCommit.setVisibility(View.VISIBLE);
                huipinglastAndnext(0);
                break;
            case R.id.bt_filter:
                FilterDialog();
                break;
            case R.id.bt_continue_mark:
                // In review mode no fresh tasks are left, so continuing ends the screen; otherwise
                // normal marking restarts.
                if (isReview) {
                    showDialogExit("该题已评完，请返回后评阅其他题目。");
                } else {
                    changeMarkState();
                }
                break;
        }
    }

    /**
     * Leaves review: it hides the buffer list, restores the view width and the review swipe, and
     * requests a new batch through initData.
     */
    private void changeMarkState() {
        isHuiPing = false;
        mLlBufferList.setVisibility(View.GONE);
        if (isAutoCommit) {
            mBtCommit.setVisibility(View.GONE);
        }


        if (mMarkYwyView != null) {
            // Same 63 dp margin as in initView.
            mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(this) - ((int) ScreenUtils.dpToPx(this, 63)));
            mMarkYwyView.setCanSlideHuiping(true);
            mMarkYwyView.clear();
        }


        isScoreButtonCanClick = true;
        // the new batch opens on its first task, not on the review row last chosen
        taskIndex = 0;
        initData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                // Any return from the full-paper screen sets the flag, whatever the result code.
                isQuanJuan = true;
                break;
            default:
                break;
        }
    }

    /**
     * Sends the quit request without waiting for it, finishes this screen and opens the login
     * screen. The callback only stores isMarkExits when the server confirms.
     */
    private void exit() {

        //提交退出
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", mProjectId);
            json.put("paperid", mPaperId);
            json.put("teacherid", mTeacherId);
            json.put("itemid", mItemId);
            json.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().quitSystem(json.toString()).enqueue(new CallbackImple<QuitSystemBean>() {
            @Override
            public void onError(Call<QuitSystemBean> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<QuitSystemBean> call, QuitSystemBean response) throws JSONException {
                if (response.getFlag().equals("1") && response.getMsg().equals("操作成功")) {
                    SharedPrefrencesUtil.saveData(MarkYWYActivity.this, "usermark", "isMarkExits", true);
                }
            }
        });
        finish();

        Intent intent = new Intent(this, LoginYWYActivity.class);
        startActivity(intent);
    }

    /**
     * Recomputes mSumScore from mSores with BigDecimal and submits the paper at taskIndex.
     */
    private void clickCommit() {

        mSumScore = "0";
        for (int i = 0; i < mSores.size(); i++) {
            mSumScore = add(mSumScore, mSores.get(i));
        }
        submitScore(mSumScore, taskIndex);
    }

    /**
     * Shows every subitem as 0 and asks for confirmation. Confirming submits the paper with all
     * zeros; cancelling redraws the scores that were there before. The commit lock is held while
     * the dialog is open.
     */
    private void clickZero() {
        if (!isCommitComplete)
            return;
        if (!mTaskflag)
            return;
        isCommitComplete = false;
        mTvScore.setText("");
        // The zeros are drawn before the question, so the user sees what would be submitted.
        resetScore("0");//显示界面全为零

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否确认全零操作！");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // submitScore reads the view's scores, which now show the zeros written above.
                mMarkYwyView.clearScoreLabel();
                mSumScore = "0";
                mSores = new ArrayList<>();
                for (int i = 0; i < mData.getSubitem().size(); i++) {
                    mSores.add(i, "0");
                }
                isCommitComplete = false;
                //所有小题置为0
                submitScore(mSumScore, taskIndex);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling redraws the previous scores from mSores and puts the view cursor on
                // the first unscored subitem.
                resetScore(mSores);
                int index = 0;
                for (int i = 0; i < mSores.size(); i++) {
                    if (mSores.get(i).equals(defaultScore)) {
                        index = i;
                        break;
                    }
                }
                if (index == mSores.size()) {
                    index = mSores.size() - 1;
                }
                mMarkYwyView.ReactIndex = index;
                dialog.dismiss();

                // Cancelling releases the lock taken before the dialog.
                isCommitComplete = true;
            }
        });
        builder.create().show();

    }

    /**
     * 重置界面分数，用于0分或全零操作
     *
     * @param score
     */
    private void resetScore(String score) {
        // Writes one score into every box by moving the view cursor. The last step leaves the
        // cursor on the last box written; for example, three accepted writes end at index 2.
        mMarkYwyView.ReactIndex = 0;
        for (int i = 0; i < mSubitem.size(); i++) {
            if (mMarkYwyView.setScrore(score))
                mMarkYwyView.ReactIndex++;
        }
        mMarkYwyView.ReactIndex--;
        mMarkYwyView.invalidate();
    }

    /**
     * Same walk, writing mSores element by element, so mSores must have an entry for every
     * subitem.
     */
    private void resetScore(List<String> score) {
        mMarkYwyView.ReactIndex = 0;
        for (int i = 0; i < mSubitem.size(); i++) {
            if (mMarkYwyView.setScrore(score.get(i) + ""))
                mMarkYwyView.ReactIndex++;

        }
        mMarkYwyView.ReactIndex--;
        mMarkYwyView.invalidate();
    }

    private void resetScore(int score, int index) {
        if (mMarkYwyView.setScrore(score + ""))
            mMarkYwyView.invalidate();
    }

    /**
     * Submits the current paper as an abnormal one of the chosen problem type, with every subitem
     * at 0 and the given total. On success it removes the paper from mTask and shows the one that
     * moves into its place, or asks for a new batch if it was the last.
     */
    private void exceptExacme(final float sumScore, int mtaskIndex, final String problemtype) {
        if (!mTaskflag) {
            ToastUtils.showText(mActivitySelf, "没有阅卷任务");
            return;
        }
        // mSores holds zeros here only for the subitemmark string; the scores in the view are not
        // changed.
        mSumScore = "0";
        mSores = new ArrayList<>();
        for (int i = 0; i < mData.getSubitem().size(); i++) {
            mSores.add(i, "0");
        }
        isCommitComplete = false;
        JSONObject jsonObject = new JSONObject();
        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
            try {
                jsonObject.put("taskid", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getTaskid());
                jsonObject.put("buffertaskid", "");
                jsonObject.put("projectid", mProjectId);
                jsonObject.put("paperid", mPaperId);
                jsonObject.put("itemid", mItemId);
                jsonObject.put("encryptid", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getEncryptid() + "");
                jsonObject.put("tasktype", ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getTasktype());
                jsonObject.put("teacherid", mTeacherId);
                jsonObject.put("marksum", sumScore + "");
                jsonObject.put("subitemmark", getSubitemmark(mSores));
                jsonObject.put("detail", getDetail());
                // Unlike submitScore, begintime here is the device clock, formatted to
                // milliseconds.
                jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                jsonObject.put("itemflag", "1");
                jsonObject.put("problemtype", problemtype);
                jsonObject.put("problemflag", "1");
                jsonObject.put("isupdate", "0");
                jsonObject.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
            try {
                jsonObject.put("taskid", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getTaskid());
                jsonObject.put("buffertaskid", "");
                jsonObject.put("projectid", mProjectId);
                jsonObject.put("paperid", mPaperId);
                jsonObject.put("itemid", mItemId);
                jsonObject.put("encryptid", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getEncryptid() + "");
                jsonObject.put("tasktype", ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getTasktype());
                jsonObject.put("teacherid", mTeacherId);
                jsonObject.put("marksum", sumScore + "");
                jsonObject.put("subitemmark", getSubitemmark(mSores));
                jsonObject.put("detail", getDetail());
                jsonObject.put("begintime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                jsonObject.put("itemflag", "1");
                jsonObject.put("problemtype", problemtype + "");
                jsonObject.put("problemflag", "1");
                jsonObject.put("isupdate", "1");
                jsonObject.put("isupdate_subitemmark", "0@" + ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getSubitemmark());
                jsonObject.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HttpUtil.getInstance().getApiInterfaceTo().getSubmitMark(jsonObject.toString()).enqueue(new CallbackImple<SubmitBean>() {
            @Override
            public void onError(Call<SubmitBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
                isCommitComplete = true;
            }

            @Override
            public void onSuccess(Call<SubmitBean> call, SubmitBean response) {
                if (response != null) {
                    // The removal happens only after the server confirms, so a failed submit keeps
                    // the paper in the list.
                    if (response.getFlag().equals("1")) {
                        EventBus.getDefault().post(new RefreshPagerEvent());
                        // the counters follow the task just submitted
                        boolean plain = mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean;
                        //上传分数后进行删除操作
                        mTask.remove(taskIndex);

                        //判断当前阅完后删除列表taskindex是否等于列表的长度
                        if (taskIndex == mTask.size()) {
                            //自动开始下一个任务
                            newTask();
                            // newTask is asynchronous. The refreshData below runs at once on the
                            // shortened list, and the newTask callback later replaces mTask and
                            // draws again.
                            taskIndex = 0;
                            if (plain) {
                                yipingCount++;
                                weipingCount--;
                            }
                            mYJCountYP.setText("已评: " + yipingCount);
                            mYJCountWP.setText("未评: " + weipingCount);
                            refreshData(baseUrl, mPagenamecut, taskIndex);
                        } else {

                            if (plain) {
                                yipingCount++;
                                weipingCount--;
                            }
                            mYJCountYP.setText("已评: " + yipingCount);
                            mYJCountWP.setText("未评: " + weipingCount);
                            //继续刷新页面
                            refreshData(baseUrl, mPagenamecut, taskIndex);
                        }
                        ToastUtils.showText(mActivitySelf, response.getMsg());

                    } else if (response.getFlag().equals("0")) {
                        if (response.getMsg().contains("其他地方登录"))
                            showResetLogin(response.getMsg());
                    }
                    popupWindow.dismiss();
                } else {
                    ToastUtils.showText(mActivitySelf, "提交异常卷失败");
                    popupWindow.dismiss();
                }
                // Released for every success response, so the next action can go ahead.
                isCommitComplete = true;
            }
        });

    }

    /**
     * Builds the popup list of buffered papers. Choosing one puts it into mTask at taskIndex,
     * reusing the slot of the first buffered entry if there is one, and shows it.
     */
    private void huiPingPop(final List<BufferBean.DataBean.BufferTaskBean> listBufferData) {
        mMyPop = new MyPop(MarkYWYActivity.this);
        mMyPop.setJiashuju(listBufferData);
        mMyPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (contains(mTask) != -1) {  //用于判断当前列表类型是否包含暂存数据，包含则移除，新增取出的数据
                    int index = contains(mTask);
                    //替换掉当前集合中存在的缓存数据
                    if (((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getEncryptid() != listBufferData.get(position).getEncryptid())
                        mTask.set(index, listBufferData.get(position));
                    // When the buffered entry sits after the current one, it is removed and the chosen
                    // task is inserted at taskIndex, just before the paper that was current. For
                    // example, with taskIndex 2 and the buffered entry at 4, the chosen task ends up
                    // at 2 and becomes current.
                    if (index != taskIndex) {
                        if (index > taskIndex) {
                            mTask.remove(index);
                            mTask.add(taskIndex, listBufferData.get(position));
                        } else {
                            if (taskIndex > 0) {
                                mTask.add(taskIndex, listBufferData.get(position));
                                mTask.remove(index);
                                taskIndex--;
                            } else {
                                Logger.e("这种情况不知是否会出现");
                            }
                        }
                    }
                } else {//如果是新增数据，就放置到指定的位置，并吧该位置后面的元素整体向后移动一位
                    // With no buffered entry in the list, the choice is inserted before the
                    // current paper and becomes the current one.
                    mTask.add(taskIndex, listBufferData.get(position));
                }
                Object o = mTask.get(taskIndex);
                refreshData(baseUrl, mPagenamecut, taskIndex);
                mTvScore.setText("");
                mMyPop.dismiss();
            }
        });
    }

    /**
     * Position of the first BufferTaskBean equal to the argument by equals, or -1; other entries
     * are skipped.
     */
    private int indexOf(BufferBean.DataBean.BufferTaskBean bufferTaskBean, List task) {

        for (int i = 0; i < task.size(); i++) {
            if (task.get(i) instanceof BufferBean.DataBean.BufferTaskBean)
                if (((BufferBean.DataBean.BufferTaskBean) task.get(i)).equals(bufferTaskBean))
                    return i;
        }
        return -1;
    }

    /**
     * Position of the first BufferTaskBean in the list, or -1. It does not look for any particular
     * paper.
     */
    private int contains(List task) {
        for (int i = 0; i < task.size(); i++) {
            if (task.get(i) instanceof BufferBean.DataBean.BufferTaskBean) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both buttons dismiss. The negative button also stores and applies the switch-off, so later
     * taps on buffered papers play the score animation instead of showing this dialog.
     */
    private void SettingAlertDialog() {
        CustomSettingAlertDialog.Builder builder = new CustomSettingAlertDialog.Builder(this);
        builder.setMessage("是否确定修改当前试卷分值");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //修改为用户的设置,不再提示
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isSettingAlert", false);
                isSettingAlert = false;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Both buttons only dismiss the dialog; nothing is read back from it here.
     */
    private void SettingScoreDialog() {
        CustomSettingScoreDialog.Builder builder = new CustomSettingScoreDialog.Builder(this);
        builder.setTitle("设置分值按钮");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*****
     *
     * 弹出供用户选择的筛选框
     *
     */
    private void FilterDialog() {

        // The builder is kept so the time picker can rebuild the dialog with a newly chosen time.
        CustomFilterDialog.Builder builder = new CustomFilterDialog.Builder(mActivitySelf);
        mBuilder1 = builder;
        builder.setTimeFrom(mTimeFrom);
        builder.setTimeTo(mTimeTo);
        builder.setScoreFrom(mScoreFrom);
        builder.setScoreTo(mScoreTo);
        /**
         * 设置取消按钮的监听
         * */
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (mDialog1 != null) {
                    mDialog1.dismiss();
                }
            }
        });
        builder.setOnTimeChangeListener(new CustomFilterDialog.OnTimeChangeListener() {
            @Override
            public void OnTimeChange(boolean isTimeFrom) {
                initCustomTimePicker(isTimeFrom);
            }
        });
        //Filter
        builder.setOnFilterListener(new CustomFilterDialog.OnFilterListener() {
            @Override
            public void OnFilter(DialogInterface dialog, String timeFrom, String timeTo, String scoreFrom, String scoreTo) {
                // Empty score bounds are allowed and mean no bound. Non-numeric bounds, or a start
                // above the end, keep the dialog open for correction.
                if (!StringUtils.isNumber(scoreFrom) && !scoreFrom.equals("")) {
                    ToastUtils.showText(mContent, "请输入正确的起始分值");
                    return;
                } else if (!StringUtils.isNumber(scoreTo) && !scoreTo.equals("")) {
                    ToastUtils.showText(mContent, "请输入正确的截止分值");
                    return;
                } else if (!scoreFrom.equals("") && !scoreTo.equals("")) {
                    if (Float.parseFloat(scoreTo) - Float.parseFloat(scoreFrom) < 0) {
                        ToastUtils.showText(mContent, "起始分值不可大于截止分值");
                        return;
                    }
                }

                // Times are compared as TimeUtil instants; an end earlier than the start keeps the
                // dialog open.
                Date dateTo = new Date(TimeUtil.getLongTime(timeTo));
                Date dateFrom = new Date(TimeUtil.getLongTime(timeFrom));
                if (dateTo.compareTo(dateFrom) < 0) {
                    ToastUtils.showText(mContent, "起始时间不可大于截止时间");
                    return;
                } else {
                    // A new filter starts from the first page and its first row.
                    pageno = 1;
                    mPostion = 0;
                    getAllBufferTask("", scoreFrom, scoreTo, timeFrom, timeTo);

                }
                if (mDialog1 != null) {
                    mDialog1.dismiss();
                }
            }
        });
        mDialog1 = builder.create();
        mDialog1.show();
        Window window = mDialog1.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The dialog takes 3/5 of the screen width and 6/7 of its height; on a 1920 by 1080 screen
        // that is 1152 by 925 px.
        params.width = 3 * (int) ScreenUtils.getScreenWidth(mActivitySelf) / 5;
        params.height = 6 * (int) ScreenUtils.getScreenHeight(mActivitySelf) / 7;
        window.setAttributes(params);
    }


    private void popTitle() {
        // The views are inflated once and reused on later calls. The text view fields are shared
        // with RigthPopup, so each call binds them to its own layout again.
        if (mTitleView == null) {
            mTitleView = View.inflate(this, R.layout.title_pop, null);
            mSumnum = (TextView) mTitleView.findViewById(R.id.sumnum);
            mItemName = (TextView) mTitleView.findViewById(R.id.itemName);
        }
        mTvTitlenum = (TextView) mTitleView.findViewById(R.id.tv_titlenum);
        mHeroTV = (TextView) mTitleView.findViewById(R.id.hero_tv);
        mNumberTv = (TextView) mTitleView.findViewById(R.id.number_tv);
        mWeiNumberTv = (TextView) mTitleView.findViewById(R.id.wei_number_tv);
        // The title shows the encrypted id of the current entry, whichever of the two task types
        // it is.
        if (mTask != null && mTask.size() > taskIndex) {
            if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                mTvTitlenum.setText("" + ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getEncryptid());
            } else if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                mTvTitlenum.setText("" + ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getEncryptid());
            }
        }
        mHeroTV.setText(mTeachername);
        //题量：
        mNumberTv.setText("" + yipingCount);
        mWeiNumberTv.setText("" + weipingCount);
        mYJCountYP.setText("已评: " + yipingCount);
        mYJCountWP.setText("未评: " + weipingCount);
        // The total and subitem name are copied from the marking screen's own text views.
        mSumnum.setText(mTotal.getText() + "");
        mItemName.setText(mSubitemTv.getText().toString());
        screenWidth = (int) ScreenUtils.getScreenWidth(mActivitySelf);
        int screenHeight = (int) ScreenUtils.getScreenHeight(mActivitySelf);
        // A new popup is built each time, full screen width and 40 dp high, and dropped below the
        // title button.
        popupTitle = new MyPopTop(mTitleView, screenWidth, dp2px(40), true);
        popupTitle.setBackgroundDrawable(new BitmapDrawable());
        popupTitle.setFocusable(true);
        popupTitle.setContentView(mTitleView);
        popupTitle.showAsDropDown(mBtTitle);
    }

    /**
     * 右侧的popuwindow
     */
    private void RigthPopup() {
        // The side panel is inflated and its fixed views found only once; its size is set to the
        // full screen.
        if (mContentView == null) {
            mContentView = View.inflate(this, R.layout.exame_popup_ywy, null);
            mLl = (LinearLayout) mContentView.findViewById(R.id.ll);
            ViewGroup.LayoutParams layoutParams = mLl.getLayoutParams();
            layoutParams.width = (int) ScreenUtils.getScreenWidth(mActivitySelf);
            layoutParams.height = (int) ScreenUtils.getScreenHeight(mActivitySelf);
            mLl.setLayoutParams(layoutParams);
            mViewa = (ImageView) mContentView.findViewById(R.id.viewa);
            except_tv = (TextView) mContentView.findViewById(R.id.excetp_tv);
            all_tv = (LinearLayout) mContentView.findViewById(R.id.all_tv);
            paper_tv = (LinearLayout) mContentView.findViewById(R.id.paper_tv);
            answer_tv = (LinearLayout) mContentView.findViewById(R.id.answer_tv);
            llhuiping = (LinearLayout) mContentView.findViewById(R.id.huiping);
            LlSetGradingScore = (LinearLayout) mContentView.findViewById(R.id.set_grading_score);
            exchange_tv = (TextView) mContentView.findViewById(R.id.exchange_tv);
            exits_tv = (TextView) mContentView.findViewById(R.id.exits_tv);
            mUseBigBtSw = (SwitchView) mContentView.findViewById(R.id.useBigBt_sw);
            mUseZeroSw = (SwitchView) mContentView.findViewById(R.id.useZero_sw);
            mUseAutoCommitSw = (SwitchView) mContentView.findViewById(R.id.useAutoCommit_sw);
            mSetAlertSw = (SwitchView) mContentView.findViewById(R.id.setAlert);
        }
        mTvTitlenum = (TextView) mContentView.findViewById(R.id.tv_titlenum);
        mHeroTV = (TextView) mContentView.findViewById(R.id.hero_tv);
        mNumberTv = (TextView) mContentView.findViewById(R.id.number_tv);
        mWeiNumberTv = (TextView) mContentView.findViewById(R.id.wei_number_tv);
        // Reading the stored values each time makes the switches show the saved state, even after
        // the full-screen layout was rebuilt.
        hasAllZero = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isUseZeroButton", false);
        nowButtonSizeBig = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isBigButton", false);
        isAutoCommit = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isAutoCommit", false);
        isSettingAlert = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isSettingAlert", false);
        if (hasAllZero) {
            mUseZeroSw.setOpened(true);
        } else {
            mUseZeroSw.setOpened(false);
        }
        if (nowButtonSizeBig) {
            mUseBigBtSw.setOpened(true);
        } else {
            mUseBigBtSw.setOpened(false);
        }
        if (isAutoCommit) {
            mUseAutoCommitSw.setOpened(true);
        } else {
            mUseAutoCommitSw.setOpened(false);
        }
        if (isSettingAlert) {
            mSetAlertSw.setOpened(true);
        } else {
            mSetAlertSw.setOpened(false);
        }
        // Same encrypted-id display as in popTitle, written into the panel's own text views.
        if (mTask != null && mTask.size() > taskIndex) {
            if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                mTvTitlenum.setText("" + ((MarkBean.DataBean.TaskBean) mTask.get(taskIndex)).getEncryptid());
            } else if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {
                mTvTitlenum.setText("" + ((BufferBean.DataBean.BufferTaskBean) mTask.get(taskIndex)).getEncryptid());
            }
        }
        mHeroTV.setText(mTeachername);
        //题量：
        mNumberTv.setText("" + yipingCount);
        mWeiNumberTv.setText("" + weipingCount);
        mYJCountYP.setText("已评: " + yipingCount);
        mYJCountWP.setText("未评: " + weipingCount);


        // Menu entries go through onClick, so the canMark check there applies to them too.
        mViewa.setOnClickListener(this);
        llhuiping.setOnClickListener(this);
        LlSetGradingScore.setOnClickListener(this);
        except_tv.setOnClickListener(this);
        all_tv.setOnClickListener(this);
        paper_tv.setOnClickListener(this);
        answer_tv.setOnClickListener(this);
        exchange_tv.setOnClickListener(this);
        exits_tv.setOnClickListener(this);
        //是否设置大按钮的sw
        mUseBigBtSw.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Saves the switch state, rebuilds the grid for the current subitem and resizes
                // the score box and commit button.
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isBigButton", mUseBigBtSw.isOpened());
                nowButtonSizeBig = true;
                if (mData != null)
                    getMarks(mData, subItemIndex);
                changeLinearLayout(mFramelayout);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isBigButton", mUseBigBtSw.isOpened());
                nowButtonSizeBig = false;
                if (mData != null)
                    getMarks(mData, subItemIndex);
                changeLinearLayout(mFramelayout);
            }
        });
        //是否设置预警的sw
        mSetAlertSw.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Controls whether buffered papers ask for confirmation when a score is tapped.
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isSettingAlert", mSetAlertSw.isOpened());
                isSettingAlert = true;
            }

            @Override
            public void toggleToOff(SwitchView view) {
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isSettingAlert", mSetAlertSw.isOpened());
                isSettingAlert = false;
            }
        });
        //是否使用全零的sw
        mUseZeroSw.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                // Shows or hides the all-zero button at once and saves the choice.
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isUseZeroButton", mUseZeroSw.isOpened());
                hasAllZero = true;
                mBtAllZero.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isUseZeroButton", mUseZeroSw.isOpened());
                hasAllZero = false;
                mBtAllZero.setVisibility(View.GONE);
            }
        });

        //是否使用阅卷完自动提交的sw
        mUseAutoCommitSw.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Turning auto-commit on hides the commit button in normal marking, but a buffered
                // paper still needs the button to submit.
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isAutoCommit", mUseAutoCommitSw.isOpened());
                isAutoCommit = true;
                if (!isReview && !isHuiPing) {
                    mBtCommit.setVisibility(View.GONE);
                }
                if (mTask != null && taskIndex < mTask.size() && mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean)
                    mBtCommit.setVisibility(View.VISIBLE);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isAutoCommit", mUseAutoCommitSw.isOpened());
                isAutoCommit = false;
                // With auto-commit off, every paper is submitted through the button.
                mBtCommit.setVisibility(View.VISIBLE);
            }
        });
        // The paper and answer entries are hidden in this version type.
        if (mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN) {
            paper_tv.setVisibility(View.GONE);
            answer_tv.setVisibility(View.GONE);
        }
        screenWidth = (int) ScreenUtils.getScreenWidth(mActivitySelf);
        // A height of MATCH_PARENT makes the right popup cover the full screen height.
        popupWindow = new MyPopRight(mContentView, (int) ScreenUtils.getScreenWidth(mActivitySelf), ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The panel is full screen width and full height, anchored to the right of the menu
        // button.
        popupWindow.showAtLocation(mBt_menu, Gravity.RIGHT, 0, 0);
    }


    /**
     * 异常对话框
     */
    public void coustmDialog() {

        // A new dialog and layout are built each time, so the problem buttons are never added
        // twice.
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mInflate =

                LayoutInflater.from(this).inflate(R.layout.dialog_abnormal_volume, null);

        mLlYichang = (LinearLayout) mInflate.findViewById(R.id.ll_yichang);
        // Falls back to the getMark data when the list was not kept at load time.
        if (mProblem_image == null && mData != null) {
            mProblem_image = mData.getProblem_image();
        }
        if (mProblem_image != null) {
            for (int i = 0; i < mProblem_image.size(); i++) {
                final MarkBean.DataBean.ProblemImageBean problemImageBean = mProblem_image.get(i);
                final Button button = new Button(mActivitySelf);
                LinearLayout.LayoutParams mButtonParams = new LinearLayout.LayoutParams((int) ScreenUtils.dpToPx(mActivitySelf, 200), ViewGroup.LayoutParams.WRAP_CONTENT);

                mButtonParams.gravity = Gravity.CENTER_VERTICAL;
                button.setLayoutParams(mButtonParams);
                button.setBackgroundResource(R.color.write);
                button.setTextColor(mActivitySelf.getResources().getColor(R.color.dialog_text));
                button.setTextSize(15);
                button.setText(problemImageBean.getDictionaryname());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submits the current paper as abnormal with total 0 and the chosen
                        // dictionary id, then closes the dialog.
                        exceptExacme(0, taskIndex, problemImageBean.getDictionaryid());
                        mDialog.dismiss();
                    }
                });
                View view = new View(mActivitySelf);
                LinearLayout.LayoutParams mViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dpToPx(mActivitySelf, 1));
                view.setLayoutParams(mViewParams);
                view.setBackgroundResource(R.color.boundary);

                // Each button is followed by a 1 dp divider, and both are inserted before the
                // layout's own children. With two types the order is button, line, button, line,
                // then the existing views.
                mLlYichang.addView(button, i * 2);
                mLlYichang.addView(view, i * 2 + 1);
            }
        }

        mBtCansel = (Button) mInflate.findViewById(R.id.bt_cansel);
        mBtCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(mInflate);


        mDialog.show();
    }

    /**
     * Opens a bottom date-time picker for one end of the filter range. Choosing a time rebuilds
     * the filter dialog from the saved builder with that value, formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void initCustomTimePicker(final boolean isTimeFrom) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Without a builder there is no filter dialog to update, so a choice is ignored.
                if (mBuilder1 == null) {
                    return;
                }
                // The old dialog is replaced rather than updated, because the builder creates a
                // new dialog with the changed time.
                if (mDialog1 != null) {
                    mDialog1.dismiss();
                }
                if (isTimeFrom) {
                    mDialog1 = mBuilder1.setTimeFrom(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).create();
                } else {
                    mDialog1 = mBuilder1.setTimeTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).create();
                }
                mDialog1.show();
                Window dialogWindow = mDialog1.getWindow();
                final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                lp.width = (int) ScreenUtils.getScreenWidth(mActivitySelf) * 3 / 5;
                lp.height = (int) ScreenUtils.getScreenHeight(mActivitySelf) * 6 / 7;
                dialogWindow.setAttributes(lp);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("时间")
                .setTitleColor(Color.BLACK)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.background))
                .setCancelColor(getResources().getColor(R.color.background))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLineSpacingMultiplier(1.2f)
                .setDividerColor(0xff24ad9d).isDialog(true)
                .build();

        // The picker runs as a dialog, so its content is made full width and anchored to the
        // bottom with a slide animation.
        Dialog mDialog = pvCustomTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        pvCustomTime.show();
    }

    /**
     * Scales by the display density and truncates; 60 dp at density 2.75 gives 165 px.
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    /**
     * Asks the server for the next batch and copies each returned task into a MarkBean TaskBean,
     * so the rest of the class handles it like a getMark task. It then shows the first one, or
     * clears the list and shows the exit dialog when none come back.
     */
    public void newTask(){


        JSONObject json = new JSONObject();
        try {
            json.put("projectid", mProjectId);
            json.put("paperid", mPaperId);
            json.put("itemid", mItemId);
            json.put("teacherid", mTeacherId);
            json.put("tasktype", mTasktype);
            json.put("roleid", mRoleId);
            json.put("itemflags", mItemflags);
            json.put("lsh", SharedPrefrencesUtil.getData(mActivitySelf, "usermark", "lsh", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo()
                .getNewTask(json.toString())
                .enqueue(new CallbackImple<NewTaskBean>() {

                    @Override
                    public void onError(Call<NewTaskBean> call, Throwable t) {
                        ToastUtils.showText(mActivitySelf,ExceptionHandle.handleException(t).message);
                    }


                    @Override
                    public void onSuccess(Call<NewTaskBean> call, NewTaskBean response) throws JSONException {

                        if (response != null) {
                            if (response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                                showResetLogin(response.getMsg());
                                return;
                            } else {

                                if (response.getData() != null && response.getFlag().equals("1")) {
                                    List<MarkBean.DataBean.TaskBean> tasks = new ArrayList<>();
                                    // A non-empty batch replaces mTask, and the unmarked counter
                                    // starts over at its size.
                                    if ((response.getData().getTask().size()) > 0) {
                                        for (int i = 0; i < response.getData().getTask().size(); i++) {
                                            MarkBean.DataBean.TaskBean task = new MarkBean.DataBean.TaskBean();
                                            NewTaskBean.DataBean.TaskBean newtask = response.getData().getTask().get(i);
                                            task.setTaskid(newtask.getTaskid());
                                            task.setTasktype(newtask.getTasktype());
                                            task.setImagepath(newtask.getImagepath());
                                            // The encrypted id is stored as text, as the other
                                            // task types keep it.
                                            task.setEncryptid("" + newtask.getEncryptid());
                                            tasks.add(task);

                                        }
                                            mTask = tasks;
                                            mTaskflag = true;
                                            weipingCount=tasks.size();


                                    } else {
                                        // No task left: the list is emptied, and refreshData below
                                        // clears the paper.
                                        mTask.clear();
                                        mTaskflag = false;
                                        showDialogExit("没有评卷任务了！");
                                    }
                                } else {
                                    mTask.clear();
                                    mTaskflag = false;
                                    showDialogExit("没有评卷任务了！");
                                }
                                // Every batch starts at its first task. The first task's slices
                                // are prefetched before it is drawn.
                                taskIndex = 0;
                                addToCacheByTaskIndex(baseUrl,mPagenamecut,taskIndex);
                                refreshData(baseUrl,mPagenamecut,taskIndex);


                            }
                        }
                    }
                });
    }

    /**
     * super is not called, so a single back press never leaves the screen. Only two presses within
     * 2000 ms finish it.
     */
    @Override
    public void onBackPressed() {
        // 是否双击退出
        boolean mOpenDoubleExit = true;
        if (mOpenDoubleExit) {
            long curTime = SystemClock.uptimeMillis();
            if((curTime-mBackKeyPressedTimes)<2000) {
                finish();
            }else{
                mBackKeyPressedTimes = curTime;
                ToastUtils.showText(this, "再次点击退出");
            }
        }
    }

    /**
     * 阅卷产生问题重新登录
     * @param massage
     */

    public void showResetLogin(final String massage){


        // Ends the session through the app's logout, which receives the server message.
        BaseApp.getInstance().getMarkApp().logout(massage);


    }

    /**
     * Shows a message with one button whose confirm finishes this screen; it is used wherever
     * marking cannot go on.
     */
    public void showDialogExit(String msg) {

        CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(mActivitySelf);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.create().show();

    }


    /**
     * 手机横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;//当前屏幕的方向
    }

    /**
     * Each tool button switches its paint style on, or back to DRAW_NONE when that style is
     * already active, and colours itself to match. The text tool keeps the floating text box,
     * while every other tool hides it.
     */
    private class LabelChangeListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            int i = view.getId();
            if (i == R.id.bt_gou) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_TEXT_1) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtGou.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_1);
                        mBtGou.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_cha) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_TEXT_2) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtCha.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_2);
                        mBtCha.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_circle) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_CIRCLE) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtCircle.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_CIRCLE);
                        mBtCircle.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_line) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_LINE) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtLine.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_LINE);
                        mBtLine.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_you) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_TEXT_3) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtYou.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_3);
                        mBtYou.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_yi) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_TEXT_4) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtYi.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_4);
                        mBtYi.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_text) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.DRAW_TEXT_5) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtText.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        // Switching the text tool off hides the box; switching it on leaves the
                        // box hidden until the first tap on the paper places it.
                        mEdt.setVisibility(View.GONE);

                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_TEXT_5);
                        mBtText.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                }
            } else if (i == R.id.bt_eraser) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == MarkYwyView.ERASER) {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.DRAW_NONE);
                        mBtEraser.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(MarkYwyView.ERASER);
                        mBtEraser.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            }

            // Resets the colour of a different, previously pressed tool, so only one tool looks
            // selected at a time.
            if (mBtLast != null && (mBtLast.getId() != view.getId()))
                mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
            mBtLast = (StateButton) view;
        }
    }

    /**
     * While the user drags, tells the view whether the ScrollView sits at the top, at the bottom
     * or between them.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            final int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {

                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    int scrollViewMeasuredHeight = mScrollView.getChildAt(0).getMeasuredHeight();

                    if (scrollY == 0) {
                        mMarkYwyView.setScrollTop(true);
                        System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                    } else if (scrollY + height == scrollViewMeasuredHeight) {
                        mMarkYwyView.setScrollBottom(true);
                        System.out.println("滑动到了底部 scrollY=" + scrollY);
                        System.out.println("滑动到了底部 height=" + height);
                        System.out.println("滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
                    } else {
                        System.out.println("滑动到了中间" + scrollY);
                        mMarkYwyView.setScrollTop(false);
                        mMarkYwyView.setScrollBottom(false);
                    }
                    break;
                }
            }
            // Returning false lets the ScrollView handle the touch, so scrolling still works.
            return false;
        }
    }
}
