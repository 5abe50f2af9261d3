package com.allelia.app.mark;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.allelia.app.mark.adapter.BufferListAdapter;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.NetWorkStateReceiver;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesbooleanUtil;
import com.allelia.app.mark.view.CustomDialog;
import com.allelia.app.mark.view.CustomFilterDialog;
import com.allelia.app.mark.view.GridViewForScrollView;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MultiDirectionSlidingDrawer;
import com.allelia.app.mark.view.MyPop;
import com.allelia.app.mark.view.MyPopRight;
import com.allelia.app.mark.view.MyPopTop;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.view.SwitchView;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.allelia.app.mark.widget.refresh.CustomRefreshView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 阅卷界面
 * 移动阅卷
 */
public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {




    private static final int FAST_CLICK_DELAY_TIME = 500;//点击间隔时间

    /**
     * 上次点击的时间
     */
    private long lastClickTime = 0;


    private NetWorkStateReceiver netWorkStateReceiver;

    private LinearLayout mLlYichang;//异常
    private ImageView mViewa;
    private String mScoreing;
    private String mCreatetime = "";
    private LinearLayout paper_tv;
    private TextView except_tv;
    private LinearLayout answer_tv;
    private LinearLayout all_tv;
    private TextView exits_tv;

    private int mPapertype;
    private TextView exchange_tv;
    private static final long delay_time = 200L;
    private String baseUrl;
    private List<String> mJianpanQuan;
    private View mContentView;

    private LinearLayout mItem1NoImage;
    private LinearLayout mItem2Overspread;
    private LinearLayout mLayoutMenuConfirm;
    private boolean mIsConfirm;

    private LinearLayout mLl;
    private int mEdt_X;
    private int mEdt_Y;

    private MultiDirectionSlidingDrawer mMDrawer1;
    private Dialog mDialog;
    private MyPop mMyPop;
    private LinearLayout llhuiping;
    private String imagepath;
    private Context mContent;
    private long mBackKeyPressedTimes = 0;
    /**
     * The score value used before any score is given.
     */
    public static final String defaultScore = "-1";//初始化的分数
    private String mTimeFrom;
    private String mTimeTo;
    private String mScoreFrom;
    private String mScoreTo;
    private CheckBox mContent1;
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private CustomFilterDialog.Builder mBuilder1;
    private GridViewForScrollView mButtonGridview;

    /**
     * Downloads one image off the main thread and puts it into mMemoryCache under its URL.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        // 图片的url地址
        private String imageUrl;

        @Override
        protected Bitmap doInBackground(String... params) {

            imageUrl = params[0];
            // 在后台开始下载图片
            Bitmap bitmap = returnBitmap(params[0]);
            // A failed download returns null and is not cached, because LruCache does not accept
            // null values. The null still reaches onPostExecute.
            if (bitmap != null) {
                addBitmapToMemoryCache(params[0], bitmap);
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // This runs on the main thread after the download ends, whether or not a bitmap came
            // back. That drops the finished task from the set of running downloads.
            taskCollection.remove(this);
        }
    }

    /**
     * The cache is static, so it outlives this activity. Each onCreate replaces it with a new,
     * empty cache sized for the current heap.
     */
    public static LruCache<String, Bitmap> mMemoryCache;

    private TextView mTvScore;//当前阅卷表框

    private Button mBtContinueMark, mBtCommit, mBtAllZero, mBtFilter;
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
    private LinearLayout llAnimator;

    private StateButton mBtYi;
    private StateButton mBtGou;
    private StateButton mBtCha;
    private StateButton mBtCircle;
    private StateButton mBtYou;
    private StateButton mBtLine;
    private StateButton mBtText;
    private StateButton mBtEraser;
    private StateButton mBtLast;
    private boolean hasIntenet = true;
    private boolean canMark = false;
    private MarkBean.DataBean mData;

    private Button mBtHuipingLast;
    private Button mBtHuipingNext;
    private ScrollView mScrollView;
    private TextView mSubitemTv;
    private SwitchView mUseBigBtSw, mUseAutoCommitSw, mUseZeroSw, mSetAlertSw;
    /**
     * 提交是否完成
     */
    private boolean isCommitComplete = true;
    private boolean isQuanJuan = false;

    private boolean isReview = false;
    private boolean isHuiPing = false;
    /**
     * 分数按钮是否可点击
     */
    private boolean isScoreButtonCanClick = true;
    private TextView mSumnum;
    private TextView mNumberTv;
    /**
     * The number of page images expected. Marking is enabled only when mBitmaps reaches this
     * count.
     */
    private int PhotoNum = 0;
    private List<MarkBean.DataBean.BuffertaskBean> mBuffertaskList = new ArrayList<>();
    private Button mBtCansel;
    public static final int MARK_PAPER = 1;
    public static final int REVIEW_PAPER = 3;

    private View mTitleView;
    private Button mBt_menu;
    private LinearLayout mLlBufferList;
    private CustomRefreshView mAllBufferList;
    private BufferListAdapter mAdapter;
    /**
     * Button sizes in dp. The big pair is used when nowButtonSizeBig is set.
     */
    private int nomalWidth = 60;
    private int nomalHeight = 50;
    private int bigWidth = 72;
    private int bigHeight = 60;
    private int yipingCount = 0;
    private int weipingCount = 0;


    private TextView mYJCountYP, mYJCountWP;
    private String mSystime = "";
    private int pageno = 1;
    private int mPostion = 0;
    private TextView mWeiNumberTv;
    public static final int REFRESH = 1;
    public static final int REFRESH_BITMAP = 2;

    private String mRoleId;

    private LinearLayout LlSetGradingScore;
    private Context mActivitySelf;
    private Button mBtTitle;
    private Dialog mDialog1;
    private EditText mEdt;
    private FrameLayout mFramelayout;
    private List<Float> mHeights;
    private TextView mHeroTV;
    private String mItemId;
    private TextView mItemName;
    private String mItemflags;
    private String mItemname;
    private String mMarkRoleId;
    private MarkYwyView mMarkYwyView;
    private String mPagenamecut;
    private String mPaperId;
    private List<MarkBean.DataBean.ProblemImageBean> mProblem_image;
    private String mProjectId;
    private float mScale;
    private List<MarkBean.DataBean.SubitemBean> mSubitem;
    private TextView mSubitemMarkTv;
    private String mTasktype;
    private MarkBean.DataBean.TeacherBean mTeacher;
    private String mTeacherId;
    private String mTeachername;
    private TextView mTotal;
    private TextView mTvTitlenum;
    private MyPopTop popupTitle;
    private MyPopRight popupWindow;
    private TimePickerView pvCustomTime;
    private GridViewForScrollView ryMark;
    private int screenWidth;
    private float tagScale;
    private List<MarkBean.DataBean.TaskBean> task;
    private List<MarkYwyView.ReactCoordinates> mReactCoordinates = new ArrayList<>();
    private List mTask = new ArrayList<>();
    private int taskIndex = 0;
    private int subItemIndex = 0;
    private String mSumScore = "0";
    private List<String> mSores = new ArrayList<>();
    private List<MarkYwyView.LabelBean> mLabels = new ArrayList<>();
    private List<Integer> mSoresDirectitionX = new ArrayList<>();
    private List<Integer> mSoresDirectitionY = new ArrayList<>();
    private boolean mTaskflag = false;
    public boolean isBufferTaskBean = false;
    private int mVertion_type = 1;
    private int maxtagqty = 1;
    private int nowtagqty = 0;
    /**
     * Downloads that are still running. Each task removes itself when it completes.
     */
    private Set<BitmapWorkerTask> taskCollection = new HashSet<>();
    public boolean huipingwancheng = true;
    private boolean isScoreLocation = false;

    /**
     * 图片全部加载完成后设置给阅卷视图
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only a REFRESH_BITMAP message that arrives once mBitmaps holds exactly PhotoNum
            // images unlocks marking and hands the images to the view. Earlier messages are
            // ignored, so marking stays disabled until the last image is in. Returning false lets
            // the message fall through to the Handler's own handling.
            if (msg.what == REFRESH_BITMAP && mBitmaps != null && mBitmaps.size() == PhotoNum) {
                canMark = true;
                mContent1.setEnabled(true);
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
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        // The receiver is created once and reused, but its listeners are attached again on every
        // resume. Each listener therefore always refers to this activity instance.
        netWorkStateReceiver
                .setOnMOBILEOpenListener(new NetWorkStateReceiver.OnMOBILEOpenListener() {

                    @Override
                    public void onOpen() {
                        hasIntenet = true;
                        // The mobile data prompt is skipped when isQuanJuan is set. Choosing exit
                        // closes the activity, and choosing confirm only dismisses the prompt.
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
                        showDialogExit("当前没有网络连接，无法继续评卷");
                    }
                });

        netWorkStateReceiver.setOnIntenetOpenListener(new NetWorkStateReceiver.OnIntenetOpenListener() {

            @Override
            public void onOpen() {

                hasIntenet = true;


            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registration here is paired with unregisterReceiver in onPause, so network callbacks
        // arrive only while the screen is in the foreground.
        registerReceiver(netWorkStateReceiver, filter);

        super.onResume();
    }


    @Override
    protected void onPause() {

        // This must match the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();

    }

    private int ScreecWidth;//屏幕宽度
    private int ScreenHeight;//屏幕高度

    /**
     * Shows the score overlay with the given text and hides it again when the animation ends. The
     * cast requires R.anim.score_toast to have a set as its root.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mark_ywy);
        //取得最大内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        //设置最大缓存为最大内存的1/8
        int cacheSize = maxMemory / 8;
        // The cache is sized in bytes, not entries, because sizeOf reports each bitmap's byte
        // count. For example, a 256 MB heap limit gives a 32 MB budget, and least recently used
        // images are evicted once the total passes it.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };


        this.mActivitySelf = this;
        // Button preferences are read before initView and initData run. A missing key means false,
        // which gives small buttons, no all-zero button, no auto commit and no alerts.
        this.hasAllZero =
                (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isUseZeroButton", false);
        this.nowButtonSizeBig =
                (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl", "isBigButton", false);
        this.isAutoCommit = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl",
                "isAutoCommit", false);
        isSettingAlert = (Boolean) SharedPrefrencesbooleanUtil.getData(mActivitySelf, "userButtonControl",
                "isSettingAlert",
                false);
        ScreecWidth = (int) ScreenUtils.getScreenWidth(this);//获取屏幕宽度
        ScreenHeight = (int) ScreenUtils.getScreenHeight(this);//获取屏幕高度
        mBtTitle = (Button) findViewById(R.id.bt_title);
        mBtTitle.setOnClickListener(this);
        this.mFramelayout = (FrameLayout) this.findViewById(R.id.framelayout);

        // Score keypad digits 0 to 9, in display order.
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
     * Sizes the score box and the commit button. Normal size is 60 by 50 dp and big size is 72 by
     * 60 dp, both converted to pixels. With a null frameLayout nothing changes, and the
     * frameLayout is not otherwise used.
     */
    private void changeLinearLayout(FrameLayout frameLayout) {


        int height = this.dp2px(this.nomalHeight);
        int width = this.dp2px(this.nomalWidth);

        if (nowButtonSizeBig) {
            height = this.dp2px(this.bigHeight);
            width = this.dp2px(this.bigWidth);

        }
        if (frameLayout != null) {

            // A weight of 1 lets each box share any leftover row space equally. The 1 px top
            // margin keeps a thin gap above the row.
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
            // Each call replaces the commit listener. A click always confirms with true.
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

}
