package com.allelia.app.mark;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesbooleanUtil;
import com.allelia.app.mark.view.CustomFilterDialog;
import com.allelia.app.mark.view.MyPopRight;
import com.allelia.app.mark.view.MyPopTop;
import com.allelia.app.mark.view.SwitchView;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Marking screen driving two popups (a top title bar and a right-side settings panel), the
 * abnormal-volume dialog and the time filter picker.
 */
public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {


    private TextView mTotal;
    private LinearLayout mLl;
    private FrameLayout mFramelayout;
    private MyPopRight popupWindow;
    private TextView mTvTitlenum;
    private SwitchView mUseBigBtSw;
    private SwitchView mUseZeroSw;
    private SwitchView mUseAutoCommitSw;
    private SwitchView mSetAlertSw;
    private LinearLayout all_tv, paper_tv, answer_tv, llhuiping, mLlYichang, LlSetGradingScore;
    private TextView except_tv;
    private TextView exchange_tv;
    private MyPopTop popupTitle;
    private View mContentView;
    private TextView mSubitemTv;
    private TextView mSumnum;
    private TextView mItemName;
    private TextView mHeroTV;
    private TextView mNumberTv;
    private TextView mWeiNumberTv;
    private TextView exits_tv;
    private ImageView mViewa;
    private TextView mYJCountYP;
    private TextView mYJCountWP;
    private View mTitleView;
    private CustomFilterDialog.Builder mBuilder1;
    private Dialog mDialog1;
    private List<MarkBean.DataBean.ProblemImageBean> mProblem_image;
    private TimePickerView pvCustomTime;

    private void popTitle() {
        // The views are inflated once and reused on later calls. The text view fields are shared
        // with RigthPopup, which binds them to its own layout, so the writes below go to whichever
        // layout bound them last.
        if (mTitleView == null) {
            mTitleView = View.inflate(this, R.layout.title_pop, null);
            mTvTitlenum = (TextView) mTitleView.findViewById(R.id.tv_titlenum);
            mHeroTV = (TextView) mTitleView.findViewById(R.id.hero_tv);
            mNumberTv = (TextView) mTitleView.findViewById(R.id.number_tv);
            mWeiNumberTv = (TextView) mTitleView.findViewById(R.id.wei_number_tv);
            mSumnum = (TextView) mTitleView.findViewById(R.id.sumnum);
            mItemName = (TextView) mTitleView.findViewById(R.id.itemName);
        }
        // mTask holds both normal and buffer tasks. The title number is read according to the
        // element's type, and is left unchanged when the index is out of range or the type matches
        // neither.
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
        // mYJCountYP and mYJCountWP must already be bound before this runs; this method does not
        // look them up.
        mYJCountYP.setText("已评: " + yipingCount);
        mYJCountWP.setText("未评: " + weipingCount);
        mSumnum.setText(mTotal.getText() + "");
        mItemName.setText(mSubitemTv.getText().toString());
        screenWidth = (int) ScreenUtils.getScreenWidth(mActivitySelf);
        int screenHeight = (int) ScreenUtils.getScreenHeight(mActivitySelf);
        // A new popup is made on every call, as wide as the screen and 40dp high.
        popupTitle = new MyPopTop(mTitleView, screenWidth, dp2px(40), true);
        // A non-null background together with focus lets a touch outside the popup dismiss it.
        popupTitle.setBackgroundDrawable(new BitmapDrawable());
        popupTitle.setFocusable(true);
        popupTitle.setContentView(mTitleView);
    }

    /**
     * 右侧的popuwindow
     */
    private void RigthPopup() {
        if (mContentView == null) {
            mContentView = View.inflate(this, R.layout.exame_popup_ywy, null);
            mLl = (LinearLayout) mContentView.findViewById(R.id.ll);
            // The root layout is sized to the full screen once, when the view is first inflated.
            ViewGroup.LayoutParams layoutParams = mLl.getLayoutParams();
            layoutParams.width = (int) ScreenUtils.getScreenWidth(mActivitySelf);
            layoutParams.height = (int) ScreenUtils.getScreenHeight(mActivitySelf);
            mLl.setLayoutParams(layoutParams);
            mViewa = (ImageView) mContentView.findViewById(R.id.viewa);
            mTvTitlenum = (TextView) mContentView.findViewById(R.id.tv_titlenum);
            mHeroTV = (TextView) mContentView.findViewById(R.id.hero_tv);
            mNumberTv = (TextView) mContentView.findViewById(R.id.number_tv);
            mWeiNumberTv = (TextView) mContentView.findViewById(R.id.wei_number_tv);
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
        // The stored preferences are re-read on every call, so the switches always open in their
        // saved state.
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
                // The flag is set to a fixed value while the stored value comes from isOpened().
                // Marks are rebuilt only once data has loaded, and the frame is then laid out
                // again for the new button size.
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
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isUseZeroButton", mUseZeroSw.isOpened());
                hasAllZero = true;
                // The all-zero button follows this switch immediately, not only after a reload.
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
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isAutoCommit", mUseAutoCommitSw.isOpened());
                isAutoCommit = true;
                // Auto commit hides the manual commit button only outside review and back-review
                // modes.
                if (!isReview && !isHuiPing) {
                    mBtCommit.setVisibility(View.GONE);
                }
                // This check runs after the hide above, so a buffer task keeps the commit button
                // visible even with auto commit on.
                if (mTask != null && taskIndex < mTask.size() && mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean)
                    mBtCommit.setVisibility(View.VISIBLE);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                SharedPrefrencesbooleanUtil.saveData(mActivitySelf, "userButtonControl", "isAutoCommit", mUseAutoCommitSw.isOpened());
                isAutoCommit = false;
                // Turning auto commit off always shows the commit button, whatever the review
                // state.
                mBtCommit.setVisibility(View.VISIBLE);
            }
        });
        // Version type 2 offers no paper or answer views.
        if (mVertion_type == 2) {
            paper_tv.setVisibility(View.GONE);
            answer_tv.setVisibility(View.GONE);
        }
        screenWidth = (int) ScreenUtils.getScreenWidth(mActivitySelf);
        // A height of -1 is MATCH_PARENT, so the right popup covers the full screen height.
        popupWindow = new MyPopRight(mContentView, (int) ScreenUtils.getScreenWidth(mActivitySelf), -1, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

    }


    /**
     * 异常对话框
     */
    public void coustmDialog() {

        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mInflate =

                LayoutInflater.from(this).inflate(R.layout.dialog_abnormal_volume, null);

        mLlYichang = (LinearLayout) mInflate.findViewById(R.id.ll_yichang);
        // The problem list is cached from the first loaded mData and is not refreshed when mData
        // changes later. If there is no list at all, the dialog shows only the cancel button.
        if (mProblem_image == null && mData != null) {
            mProblem_image = mData.getProblem_image();
        }
        if (mProblem_image != null) {
            for (int i = 0; i < mProblem_image.size(); i++) {
                final MarkBean.DataBean.ProblemImageBean problemImageBean = mProblem_image.get(i);
                final Button button = new Button(mActivitySelf);
                LinearLayout.LayoutParams mButtonParams = new LinearLayout.LayoutParams((int) ScreenUtils.dpToPx(mActivitySelf, 200), -2);

                mButtonParams.gravity = Gravity.CENTER_VERTICAL;
                button.setLayoutParams(mButtonParams);
                button.setBackgroundResource(R.color.write);
                button.setTextColor(mActivitySelf.getResources().getColor(R.color.dialog_text));
                button.setTextSize(15);
                button.setText(problemImageBean.getDictionaryname());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // taskIndex is read when the button is clicked, not when it is built, so
                        // the exception is reported against whichever task is current at that
                        // moment.
                        exceptExacme(0, taskIndex, problemImageBean.getDictionaryid());
                        mDialog.dismiss();
                    }
                });
                View view = new View(mActivitySelf);
                LinearLayout.LayoutParams mViewParams = new LinearLayout.LayoutParams(-1, (int) ScreenUtils.dpToPx(mActivitySelf, 1));
                view.setLayoutParams(mViewParams);
                view.setBackgroundResource(R.color.boundary);

                // Each problem entry takes two slots, its button then its divider, inserted ahead
                // of the children the layout already has. For example, entry i = 2 goes to index 4
                // and its divider to index 5.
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

    private void initCustomTimePicker(final boolean isTimeFrom) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument is one less than the calendar
        // month. These two bounds limit what the picker can scroll to.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Without a filter builder there is no dialog to update, so the selection is
                // dropped.
                if (mBuilder1 == null) {
                    return;
                }
                // The previous filter dialog is closed before a rebuilt one replaces it, so only
                // one stays on screen.
                if (mDialog1 != null) {
                    mDialog1.dismiss();
                }
                // isTimeFrom was fixed when this picker was built, so a given picker only ever
                // sets one end of the range.
                if (isTimeFrom) {
                    mDialog1 = mBuilder1.setTimeFrom(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).create();
                } else {
                    mDialog1 = mBuilder1.setTimeTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).create();
                }
                mDialog1.show();
                // The size is applied after show(), once the dialog has a window. For a 1920 by
                // 1200 screen this gives 1920 * 3 / 5 = 1152 wide and 1200 * 6 / 7 = 1028 high,
                // with integer division.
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

        // This local shadows the mDialog field, so configuring the picker's dialog leaves the
        // abnormal-volume dialog reference untouched.
        Dialog mDialog = pvCustomTime.getDialog();

        // The picker is built with isDialog(true); here its container is pinned full width to the
        // bottom of the window.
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
     * The result is truncated, not rounded. For example, 40dp at density 2.75 gives 110px.
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private boolean nowButtonSizeBig = false;
    private boolean hasAllZero = false;
    private boolean isAutoCommit = false;
    private boolean isSettingAlert = false;
    private boolean isReview = false;//是否为回评状态，若是为true
    private boolean isHuiPing = false;//是否为回评状态，若是为true
    private int yipingCount = 0;          //已评或者回评的题数
    private int weipingCount = 0;          //未评或者回评的题数
    private int mVertion_type = 1;
    private Button mBtCommit;
    private Button mBtAllZero;
    private MarkBean.DataBean mData;
    /**
     * Raw list, because it mixes TaskBean and BufferTaskBean elements.
     */
    private List mTask = new ArrayList<>();//筐的列表
    private int taskIndex = 0;//当前筐的索引
    private int subItemIndex = 0; //当前题目的索引
    private Context mActivitySelf;
    private String mTeachername;
    private Dialog mDialog;
    private Button mBtCansel;
    private int screenWidth;
}
