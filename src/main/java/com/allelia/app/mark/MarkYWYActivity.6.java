package com.allelia.app.mark;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.model.SubmitBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialog;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MyPopRight;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {
    private Context mContent;
    private EditText mEdt;
    private LinearLayout mLlBufferList;
    private TextView mSubitemMarkTv;
    private StateButton mBtLast;
    private Button mBtHuipingLast, mBtCommit, mBtHuipingNext;
    private TextView mYJCountYP, mYJCountWP, mTotal, message,
            exchange_tv, exits_tv;
    private LinearLayout paper_tv, answer_tv, all_tv;
    private MyPopRight popupWindow;
    private String mCreatetime = "";
    private List mTask = new ArrayList();
    private String mProjectId;
    private String mPaperId;
    private String mTeacherId;
    private String mItemId;
    private String mRoleId;
    private String mSumScore = "0";
    private int taskIndex = 0;
    private int subItemIndex = 0;
    private Context mActivitySelf;
    private boolean isAutoCommit = false;
    private boolean canMark = false;
    private String mSystime = "";
    private boolean mTaskflag = false;
    private String baseUrl;
    private String mPagenamecut;
    private boolean isReview = false;
    private boolean isHuiPing = false;
    private int yipingCount = 0;
    private int weipingCount = 0;
    private String mScoreFrom;
    private String mScoreTo;
    private int pageno = 1;
    private String mTimeFrom;
    private String mTimeTo;
    private int mPostion = 0;
    private List<MarkBean.DataBean.BuffertaskBean> mBuffertaskList = new ArrayList<>();
    private MarkBean.DataBean.TeacherBean mTeacher;
    private boolean isCommitComplete = true;
    private MarkYwyView mMarkYwyView;
    private float mScale;
    private List<String> mSores = new ArrayList<>();
    private List<MarkBean.DataBean.SubitemBean> mSubitem;
    /**
     * 判断是否可点击的评分变量
     */
    private boolean isScoreButtonCanClick = true;

    private long lastClickTime = 0;

    /**
     * Sends the score for one task and, on success, resets the marking state and moves to the next
     * task or reloads the review list. Returns without sending when taskindex is past the end of
     * mTask.
     */
    private void submitScore(String sumScore, int taskindex) {

        if (taskindex >= mTask.size()) {
            return;
        }

        int i = 0;
        String buffertaskid = "";
        // mBuffertaskList is a window of at most 10 recently submitted task ids. A re-marked
        // buffered task is removed first and then appended, so each id appears once and the most
        // recent sits at the end.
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
        // Once the window passes 10 entries, the oldest id is evicted and sent as buffertaskid.
        // Otherwise buffertaskid stays empty. Example: with 10 ids held, the 11th submit evicts
        // ids[0] and sends it.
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
                // Buffered tasks carry their previous subitemmark behind a "0@" prefix, and
                // isupdate is "1" instead of "0".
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

        // isCommitComplete is set back to true on both the error and success paths, so a failed
        // request does not leave submitting blocked.
        CallbackImple callback = new CallbackImple<SubmitBean>() {
            @Override
            public void onError(Call<SubmitBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
                isCommitComplete = true;
            }

            @Override
            public void onSuccess(Call<SubmitBean> call, SubmitBean response) {
                isCommitComplete = true;

                // The logged-in-elsewhere response is checked before any other flag so that it
                // always leads to the relogin prompt.
                if (response != null && response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                    showResetLogin(response.getMsg());
                    return;
                }

                if (response != null) {
                    if (response.getMsg().contains("禁止评卷")) {
                        showDialogExit("当前禁止评卷");
                    } else if (response.getFlag().equals("1") && response.getMsg().contains("操作成功")) {
                        mSystime = response.getSystime();//操作成功后也要获取时间
                        mSumScore = "0";
                        mCreatetime = "";
                        mTotal.setText("");
                        mSubitemMarkTv.setText("");
                        mSores = new ArrayList<>();
                        // "-1" marks a subitem as unscored. The list is refilled with one entry
                        // per subitem so that index i keeps matching mSubitem.get(i).
                        for (int i = 0; i < mSubitem.size(); i++) {
                            mSores.add(i, "-1");
                        }
                        mTotal.setText("" + mSumScore);
                        for (int i = 0; i < mSubitem.size(); i++) {
                            mMarkYwyView.getScores().set(i, "-1");
                        }
                        mMarkYwyView.setLabelBeans(new ArrayList<MarkYwyView.LabelBean>());
                        subItemIndex = 0;
                        // Only first-time tasks change the marked and unmarked counters.
                        // Re-marking a buffered task does not.
                        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                            yipingCount = yipingCount + 1;
                            weipingCount = weipingCount - 1;
                            mYJCountYP.setText("已评: " + yipingCount);
                            mYJCountWP.setText("未评: " + weipingCount);
                        }
                        mMarkYwyView.NOW_PAINTSTYLE = 0;
                        if (mBtLast != null) {
                            mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        }
                        //回评的时候不做最大评卷量的处理
                        if (!isReview && !isHuiPing) {
                            // "-1" means the teacher has no maximum. Any other value must be an
                            // integer string, or parseInt throws NumberFormatException.
                            if (!mTeacher.getTeacherMaxWorkCnt().equals("-1") && yipingCount >= Integer.parseInt(mTeacher.getTeacherMaxWorkCnt())) {
                                showDialogExit("当前评卷已达到最大评卷量");
                                mYJCountYP.setText("已评: " + yipingCount);
                                mYJCountWP.setText("未评: " + weipingCount);
                            }

                            // After the last task in the batch, taskIndex equals mTask.size() and
                            // a new batch is requested instead of refreshing the page.
                            taskIndex++;
                            if (taskIndex == mTask.size()) {
                                newTask();
                            } else {
                                refreshData(baseUrl, mPagenamecut, taskIndex);
                            }
                        } else {
                            // In review mode the buffer list is fetched again with the current
                            // score and time filters instead of advancing.
                            getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                        }
                    } else {
                        showDialogExit(response.getMsg());
                    }
                }
            }
        };

        HttpUtil.getInstance().getApiInterfaceTo().getSubmit(jsonObject.toString())
                .enqueue(callback);
    }

    /**
     * Builds the detail string as a sequence of "{type,...}" groups. Subitems with at most one tag
     * are written from their stored X/Y position and current score.
     */
    private String getDetail() {
        StringBuilder s = new StringBuilder();
        List<String> scores = mMarkYwyView.getScores();
        for (int i = 0; i < mSubitem.size(); i++) {
            MarkBean.DataBean.SubitemBean subitemBean = mSubitem.get(i);
            if (subitemBean.getMaxtagqty() <= 1) {
                s.append("{1," + mSubitem.get(i).getSubitemid() + "," + String.valueOf(mSoresDirectitionX.get(i)) + "," + String.valueOf(mSoresDirectitionY.get(i)) + "," + scores.get(i) + "}");
            }
        }

        List<MarkYwyView.LabelBean> labelBeans = mMarkYwyView.getLabelBeans();
        // Label coordinates are divided by mScale to turn view pixels back into image units.
        // Example: startX 300 at mScale 1.5 gives 200.0. Label types other than 1 to 4 are
        // skipped.
        for (MarkYwyView.LabelBean label : labelBeans) {
            switch (label.type) {
                case 4:
                    s.append("{4," + label.startX / mScale + "," + label.startY / mScale + "," + label.content + "}");
                    break;
                case 3:
                    s.append("{3," + label.startX / mScale + "," + label.startY / mScale + "}");
                    break;
                case 2:
                    s.append("{2," + label.startX / mScale + "," + label.startY / mScale + "," + label.stopX / mScale + "," + label.stopY / mScale + "}");
                    break;
                case 1:
                    // For type 1, itemIndex must be a valid index into mSubitem.
                    s.append("{1," + mSubitem.get(label.itemIndex).getSubitemid() + "," + label.startX / mScale + "," + label.startY / mScale + "," + label.content + "}");
                    break;
            }
        }

        Logger.e(s.toString());
        return s.toString();
    }

    /**
     * Joins scores as "subitemid:score" pairs separated by ';'. Example: ids 11 and 12 with scores
     * "3" and "-1" give "11:3;12:-1". The list must not be empty, because substring(0, -1) throws.
     * mSubitem must have at least as many entries as scores.
     */
    private String getSubitemmark(List<String> scores) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < scores.size(); i++)
            s.append(mSubitem.get(i).getSubitemid() + ":" + scores.get(i) + ";");
        return s.substring(0, s.length() - 1);
    }

    /**
     * Bounds are inclusive: a score equal to minmark or maxmark passes. Returns false when
     * mSubitem is null or the index is out of range. Non-numeric strings make Float.valueOf throw
     * NumberFormatException.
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
     * Per-subitem X and Y positions used by getDetail. They are indexed the same way as mSubitem.
     */
    private List<Integer> mSoresDirectitionX = new ArrayList<>();
    private List<Integer> mSoresDirectitionY = new ArrayList<>();

    @Override
    public void onClick(View v) {

        // Until the paper has loaded, every click is rejected with a toast, except in review mode.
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

                isHuiPing = true;
                mLlBufferList.setVisibility(View.VISIBLE);
                // Review paging restarts at page 1 and position 0 each time review mode is
                // entered.
                pageno = 1;
                mPostion = 0;
                // The review layout shows the buffer list beside the image, so the marking view is
                // 124dp narrower here instead of 63dp in normal marking.
                mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(this) - ((int) ScreenUtils.dpToPx(this, 124)));
                mMarkYwyView.setCanSlideHuiping(false);
                mMarkYwyView.clear();
                getAllBufferTask("", "", "", "", "");
                break;
            case R.id.all_tv:
                popupWindow.dismiss();
                if (!mTaskflag) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    Intent quanJuanIntent = new Intent(this, QuanJuanActivity.class);
                    quanJuanIntent.putExtra("projectid", mProjectId);
                    quanJuanIntent.putExtra("paperid", mPaperId);
                    // After the last submit, taskIndex can equal mTask.size(), so it is clamped to
                    // the last task before being read.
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

                    startActivity(quanJuanIntent);
                }
                break;
            case R.id.paper_tv:
                popupWindow.dismiss();
                if (!mTaskflag) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    startActivity(QuanJuanActivity.getQuanJuanIntent(mContent, mProjectId, mPaperId, mTeacherId, 1));
                }
                break;
            case R.id.answer_tv:
                popupWindow.dismiss();
                if (!mTaskflag) {
                    ToastUtils.showText(mActivitySelf, "没有阅卷任务");
                } else {
                    startActivity(QuanJuanActivity.getQuanJuanIntent(mContent, mProjectId, mPaperId, mTeacherId, 2));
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
            case R.id.all_zero:
                //如果不可以点击评分，就不可点击标记修改
                if (isScoreButtonCanClick) {
                    clickZero();
                }
                break;
            case R.id.bt_commit:
                // Taps on commit less than 500 ms after the previous one are ignored, which stops
                // a double tap from submitting twice.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (mBtLast != null) {
                    mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                }
                // The paint style and the text input are reset before scoring, so a half-finished
                // label is not carried into the submit.
                mMarkYwyView.NOW_PAINTSTYLE = 0;
                if (mEdt != null) {
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }
                if (isScoreButtonCanClick) {
                    // Review and buffer tasks go through clickBufferConfirm. New tasks go through
                    // clickConfirm.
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
                // 1 steps to the previous reviewed task and 0 to the next one. Either step shows
                // the commit button again.
                huipinglastAndnext(1);
                break;
            case R.id.bt_huipingnext:
                mBtCommit.setVisibility(View.VISIBLE);
                huipinglastAndnext(0);
                break;
            case R.id.bt_filter:
                FilterDialog();
                break;
            case R.id.bt_continue_mark:
                // In review mode there is no new marking to return to, so the user is told to
                // leave instead.
                if (isReview) {
                    showDialogExit("该题已评完，请返回后评阅其他题目。");
                } else {
                    changeMarkState();
                }
                break;
        }
    }

    /**
     * Leaves review mode and returns to normal marking. It restores the 63dp width and sliding,
     * re-enables the score buttons and reloads through initData. With auto commit on, the commit
     * button stays hidden.
     */
    private void changeMarkState() {
        isHuiPing = false;
        mLlBufferList.setVisibility(View.GONE);
        if (isAutoCommit) {
            mBtCommit.setVisibility(View.GONE);
        }


        if (mMarkYwyView != null) {
            mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(this) - ((int) ScreenUtils.dpToPx(this, 63)));
            mMarkYwyView.setCanSlideHuiping(true);
            mMarkYwyView.clear();
        }


        isScoreButtonCanClick = true;
        initData();
    }
}
