package com.allelia.app.mark;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.GridViewForScrollView;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MultiDirectionSlidingDrawer;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.widget.IMGText.IMGText;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.allelia.app.mark.widget.refresh.CustomRefreshView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Marking screen. Labels are drawn and subitems scored on MarkYwyView, and already-marked papers
 * can be stepped through in review mode.
 */
public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {

    private ScrollView mScrollView;
    private Context mActivitySelf;
    private Context mContent;

    private MultiDirectionSlidingDrawer mMDrawer1;
    private CheckBox mContent1;
    private StateButton mBtCircle;
    private StateButton mBtGou;
    private StateButton mBtCha;
    private StateButton mBtLine;
    private StateButton mBtText;
    private StateButton mBtEraser;
    private StateButton mBtYou;
    private StateButton mBtYi;
    private StateButton mBtLast;
    private Button mBtCommit;
    private Button mBtAllZero;
    private String baseUrl;


    private LinearLayout llAnimator;
    private TextView message;

    private Button mBt_menu;

    private EditText mEdt;
    private String mCreatetime = "";//回评时使用
    private int mEdt_X;
    private int mEdt_Y;
    private LinearLayout mActivityMark;
    private MarkYwyView mMarkYwyView;
    private TextView mTvScore;
    private GridViewForScrollView ryMark;
    private String mProjectId;
    private String mPaperId;
    private String mItemId;
    private String mMarkRoleId;
    private String mTeachername;
    private String mItemname;
    private String mRoleId;
    private String mTeacherId;
    private TextView mTotal;
    private TextView mSubitemTv;
    private TextView mSubitemMarkTv;
    private String mPagenamecut;
    private MarkBean.DataBean mData;
    private String mItemflags;
    /**
     * Task queue of papers, and taskIndex points at the one on screen. Review papers are also
     * stored here as BufferTaskBean entries.
     */
    private List mTask = new ArrayList();
    private int taskIndex = 0;//在任务队列中的下标
    private int subItemIndex = 0;

    private String mSumScore = "0";//总分
    /**
     * "-1" marks a subitem that has not been scored yet.
     */
    private List<String> mSores = new ArrayList<>();//各小题的分数
    private List<MarkBean.DataBean.SubitemBean> mSubitem;//当前所有小题的信息
    private List<MarkYwyView.LabelBean> mLabels = new ArrayList<>();

    private float tagScale;//缩放比例

    //回评时用到的
    private Button mBtHuipingLast;
    private Button mBtHuipingNext;

    //是否显示该题零分按钮
    private boolean hasAllZero = false;

    //为true时隐藏提交按钮
    private boolean isAutoCommit = false;

    private boolean isHuiPing = false;

    private TextView mYJCountYP;
    private TextView mYJCountWP;

    //缓存列表相关
    private LinearLayout mLlBufferList;
    private CustomRefreshView mAllBufferList;

    private Button mBtFilter;//刷新任务缓存区(过滤)

    private Button mBtContinueMark;//阅卷

    private String mTasktype;//任务类型
    private int mPapertype;//试卷类型


    private String mSystime = "";

    //上一次回评请求是否已完成
    public boolean huipingwancheng = true;

    private void initView() {
        mMDrawer1 = (MultiDirectionSlidingDrawer) findViewById(R.id.slidingDrawer);
        mContent1 = (CheckBox) findViewById(R.id.bt_open);
        mMDrawer1.lock();
        mMDrawer1.setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                mContent1.setButtonDrawable(getResources().getDrawable(R.drawable.label_close));

            }
        });
        mMDrawer1.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                mContent1.setButtonDrawable(getResources().getDrawable(R.drawable.label_open));
                if (mBtLast != null)
                    mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                if (mEdt != null) {
                    // Closing the drawer drops any unsent text in the edit field and resets the
                    // pen style.
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }
                mMarkYwyView.NOW_PAINTSTYLE = 0;

            }
        });
        mContent1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mMDrawer1.animateOpen();
                } else {
                    mMDrawer1.animateClose();
                    mMarkYwyView.NOW_PAINTSTYLE = 0;
                    if (mBtLast != null) {
                        mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        // Cleared so that the next label button starts without a highlighted
                        // predecessor.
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

        // The marking view gets the screen width minus 63dp, the same width that is the
        // denominator of tagScale.
        mMarkYwyView = new MarkYwyView(mActivitySelf, (int) ScreenUtils.getScreenWidth(this) - (int) ScreenUtils.dpToPx(this, 63));

        mMarkYwyView.setBackgroundResource(R.color.write);
        mActivityMark.addView(mMarkYwyView, 0);
        mMarkYwyView.setOnClickListener(new MarkYwyView.OnClickListener() {
            @Override
            public void onClick(int subitemIndex) {
                // The index is stored before the title and marks are refreshed, because both read
                // it.
                subItemIndex = subitemIndex;
                OnItemSelectchangeTitle(subitemIndex);
                getMarks(mData, subItemIndex);

            }
        });

        mMarkYwyView.setOnBigScaleListener(new MarkYwyView.OnBigScaleListener() {
            @Override
            public void onClick(boolean isBigscale) {
                // The previous and next review buttons are visible only while the image is
                // enlarged.
                if (isBigscale) {
                    mBtHuipingLast.setVisibility(View.VISIBLE);//回评
                    mBtHuipingNext.setVisibility(View.VISIBLE);
                } else {
                    mBtHuipingLast.setVisibility(View.GONE);//回评
                    mBtHuipingNext.setVisibility(View.GONE);
                }
            }
        });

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
                    // A tap inside the 120dp by 80dp box of the edit field only reopens the
                    // keyboard. A tap elsewhere commits the field and moves it.
                    if (x >= mEdt_X && x <= mEdt_X + ScreenUtils.dpToPx(mActivitySelf, 120) && y >= mEdt_Y && y <= mEdt_Y + ScreenUtils.dpToPx(mActivitySelf, 80)) {
                        KeyboardUtils.showSoftInput(mEdt);

                    } else {
                        //把输入框里的文字写到图层上，再把输入框移到点击处
                        if (mMarkYwyView != null && mEdt != null) {
                            // Commits the text at the field's previous position before the field
                            // is moved. The text may be empty here. onText skips empty text.
                            mMarkYwyView.setTextContent(mEdt_X, mEdt_Y, mEdt.getText().toString());
                            KeyboardUtils.hideSoftInput(MarkYWYActivity.this);
                            mEdt.setText("");//文字复原
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) mEdt.getLayoutParams();
                            lp1.leftMargin = x;
                            // The margin is y minus the scroll offset, while mEdt_Y keeps the
                            // unscrolled y. The hit test and setTextContent then use the view's
                            // own coordinates.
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
        mMarkYwyView.setOnLineCancelClickListener(new MarkYwyView.OnLineCancelClickListener() {
            @Override
            public void onClick() {
                // Outside review mode, cancelling a line lets sliding step into review again.
                if (!isHuiPing)
                    mMarkYwyView.setCanSlideHuiping(true);
            }
        });
        mMarkYwyView.setOnGetMaxtagqtyListener(new MarkYwyView.OnGetMaxtagqtyListener() {
            @Override
            public void onClick(int type) {
                // Type 1 means too many marks for the subitem. Type 2 means the sum would exceed
                // the subitem's maximum score.
                switch (type) {
                    case 1:
                        //超过该题可达到的最大标记数
                        ToastUtils.showText(mContent, "超过该小题可达到的最大标记数", 1);
                        break;
                    case 2://总分不可以超过小题分值
                        ToastUtils.showText(mContent, "总分不可超过小题最大分值", 1);
                        break;
                }
            }
        });

        //设置顶部按钮显示状态
        if (hasAllZero)
            mBtAllZero.setVisibility(View.VISIBLE);
        else mBtAllZero.setVisibility(View.GONE);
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
            // -1 when the intent has no paper type. The string extras are null when missing.
            mPapertype = getIntent().getIntExtra("papertype", -1);


        }
        float screenWidth = ScreenUtils.getScreenWidth(mContent);
        // Ratio of the image width to its width with a further 63dp taken off. Example: 1080px
        // wide at density 3 gives (1080 - 378) / (1080 - 189) = 702 / 891 ≈ 0.79.
        tagScale = (screenWidth - ScreenUtils.dpToPx(mContent, 126)) / (screenWidth - ScreenUtils.dpToPx(mContent, 63));
    }

    @Override
    public void onText(int X, int Y, IMGText imgText) {
        // Empty text from the dialog adds no label.
        if (mMarkYwyView != null && imgText != null && !imgText.getText().equals("")) {
            mMarkYwyView.setTextContent(X, Y, imgText.getText());
        }
    }


    private void huipinglastAndnext(int type) {
        // Stepping with type 0 needs a current review position. An empty mCreatetime means normal
        // marking, so the request is refused.
        if (type == 0 && mCreatetime.equals("")) {
            ToastUtils.showText(mActivitySelf, "当前处于正评");
            return;
        }
        // Only one review request runs at a time. Taps that arrive while a request is pending are
        // dropped.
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
            // Empty during normal marking. Otherwise this is the createtime of the review paper on
            // screen, which the server steps from.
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

            }

            @Override
            public void onSuccess(Call<BufferBean> call, BufferBean bufferBean) {

                mSystime = bufferBean.getSystime();
                // Flag "0" with a logged-in-elsewhere message sends the user to log in again,
                // before any other flag is handled.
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
                                // Whole sums drop the decimal part. For example, 12.0 shows as
                                // "12" and 12.5 as "12.5".
                                ToastUtils.showText(mActivitySelf, "当前回评密号:" + temp.getEncryptid() + "   总分:" + (temp.getMarksum() % 1 == 0 ? String.valueOf((int) temp.getMarksum()) : String.valueOf(temp.getMarksum())) + "分");
                                mCreatetime = buffersTask.get(0).getCreatetime();

                                refreshBufferTask(buffersTask.get(0));//改变列表 刷新当前数据

                            } else {//没有回评卷
                                // No papers returned and no review position means nothing has been
                                // marked yet.
                                if (mCreatetime.equals("")) {
                                    ToastUtils.showText(mActivitySelf, "暂无回评卷");
                                } else {
                                    // Type 1 stops at the end of the list. Type 0 past the newest
                                    // review paper goes back to normal marking.
                                    if (type == 1) {

                                        ToastUtils.showText(mActivitySelf, "已回评至最后一份");
                                    } else {
                                        //切换到正评
                                        mCreatetime = "";
                                        mSumScore = "0";
                                        mTotal.setText("");//当前总分

                                        mSubitemMarkTv.setText("");
                                        mSores = new ArrayList<>();
                                        mLabels = new ArrayList<>();
                                        // Every subitem is reset to "-1" (not yet scored).
                                        // mSubitem must be loaded, and the view's score list must
                                        // have at least as many entries, or set throws.
                                        for (int i = 0; i < mSubitem.size(); i++) {
                                            mSores.add(i, "-1");//还未评阅过的赋值-1
                                        }
                                        mTotal.setText(mSumScore + "");//当前总分
                                        for (int i = 0; i < mSubitem.size(); i++) {
                                            mMarkYwyView.getScores().set(i, "-1");
                                        }
                                        subItemIndex = 0;//切换到第0题
                                        // Moves past the paper that was current. When that empties
                                        // the queue, a new task is fetched instead of refreshing.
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
                // Reopens the guard after every onSuccess branch, including the ones that only
                // show a toast.
                huipingwancheng = true;
            }
        });
    }

    private void refreshBufferTask(BufferBean.DataBean.BufferTaskBean bufferTaskBean) {
        // contains returns -1 when no entry matches. Otherwise it returns the index of the
        // matching entry.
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
            // Both branches leave the review paper just before the paper that was current, and
            // move taskIndex onto it.
            if (index != taskIndex) {
                if (index > taskIndex) {
                    mTask.remove(index);
                    // taskIndex must be at least 1 here, or add at taskIndex - 1 throws. Example:
                    // [A,B,C,D] with taskIndex 2 and the match D at 3 gives [A,D,B,C], and
                    // taskIndex 1 then points at D.
                    mTask.add(taskIndex - 1, bufferTaskBean);
                    taskIndex -= 1;
                } else {
                    if (taskIndex > 0) {
                        // Adds before removing so that index still points at the old entry.
                        // Example: [A,B,C,D] with taskIndex 2 and the match A at 0 gives
                        // [B,A',C,D], and taskIndex 1 then points at A'.
                        mTask.add(taskIndex, bufferTaskBean);
                        mTask.remove(index);
                        taskIndex -= 1;
                    } else {
                        Logger.e("这种情况不知是否会出现");
                    }
                }
            }
        } else {
            // If no entry matches, the review paper is inserted at taskIndex and becomes current,
            // pushing the current paper one place later.
            mTask.add(taskIndex, bufferTaskBean);
        }
        Logger.e("任务下标" + taskIndex);
        Logger.e(mTask.toString());
        // A paper loaded from review always opens on its first subitem, with the score text
        // cleared.
        subItemIndex = 0;//切换到第0题
        refreshData(baseUrl, mPagenamecut, taskIndex);
        mTvScore.setText("");
    }

}
