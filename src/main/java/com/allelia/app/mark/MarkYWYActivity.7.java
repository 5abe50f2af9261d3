package com.allelia.app.mark;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.model.QuitSystemBean;
import com.allelia.app.mark.model.SubmitBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.SharedPrefrencesbooleanUtil;
import com.allelia.app.mark.utils.StringUtils;
import com.allelia.app.mark.utils.TimeUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialog;
import com.allelia.app.mark.view.CustomFilterDialog;
import com.allelia.app.mark.view.CustomSettingAlertDialog;
import com.allelia.app.mark.view.CustomSettingScoreDialog;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MyPop;
import com.allelia.app.mark.view.MyPopRight;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.orhanobut.logger.Logger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {


TextView mTvScore;

TextView mYJCountWP;
TextView mYJCountYP;
TextView message;
private MyPop mMyPop;

private CustomFilterDialog.Builder mBuilder1;
private Dialog mDialog1;

private String baseUrl;

private Context mActivitySelf;
private Context mContent;

private MarkBean.DataBean mData;
private MarkYwyView mMarkYwyView;
private List<MarkBean.DataBean.SubitemBean> mSubitem;

private String mScoreFrom;
private String mScoreTo;
private String mTimeFrom;
private String mTimeTo;

/**
 * Holds both MarkBean task entries and BufferBean buffered entries, so every read checks the type
 * with instanceof.
 */
private List mTask = new ArrayList();//待评任务列表
private String mPagenamecut;
private String mProjectId, mPaperId, mTeacherId, mItemId;
private int taskIndex = 0;
private String mSumScore = "0";
private List<String> mSores = new ArrayList();
private boolean mTaskflag = false;
private boolean isSettingAlert = false;

//防止重复提交
private boolean isCommitComplete = true;

private int mPostion = 0;
private boolean isQuanJuan = false;

private int yipingCount = 0;//已评数量
private int weipingCount = 0;//未评数量

private int pageno = 1;
private MyPopRight popupWindow;

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 10 is handled. The result code and the returned data are not read.
    switch (requestCode) {
        case 10:
            isQuanJuan = true;
            break;
        default:
            break;
    }
}

/**
 * The quit request is fire-and-forget. The activity finishes and the login screen opens without
 * waiting, and errors are ignored. isMarkExits is saved only when the flag is "1" and the message
 * matches exactly.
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

private void clickCommit() {

    // Reset first so that repeated commits do not add onto the previous total.
    mSumScore = "0";
    for (int i = 0; i < mSores.size(); i++) {
        mSumScore = add(mSumScore, mSores.get(i));
    }
    submitScore(mSumScore, taskIndex);
}

/**
 * The guard is cleared before the confirm dialog opens, so repeated taps are ignored while it is
 * showing. Cancel restores it.
 */
private void clickZero() {
    if (!isCommitComplete)
        return;
    if (!mTaskflag)
        return;
    isCommitComplete = false;
    mTvScore.setText("");
    resetScore("0");//显示界面全为零

    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setMessage("是否确认全零操作！");
    builder.setTitle("提示");
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            mMarkYwyView.clearScoreLabel();
            mSumScore = "0";
            mSores = new ArrayList<>();
            // One "0" per subitem keeps mSores the same length as the subitem list.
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
            resetScore(mSores);
            // Points the view at the first subitem still marked "-1". If there is none, the index
            // stays 0.
            int index = 0;
            for (int i = 0; i < mSores.size(); i++) {
                if (mSores.get(i).equals("-1")) {
                    index = i;
                    break;
                }
            }
            if (index == mSores.size()) {
                index = mSores.size() - 1;
            }
            mMarkYwyView.ReactIndex = index;
            dialog.dismiss();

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
    // ReactIndex only advances when setScrore accepts the value, and the final decrement leaves it
    // on the last accepted slot. With 3 subitems all accepted it ends at 2; with none accepted it
    // ends at -1.
    mMarkYwyView.ReactIndex = 0;
    for (int i = 0; i < mSubitem.size(); i++) {
        if (mMarkYwyView.setScrore(score))
            mMarkYwyView.ReactIndex++;
    }
    mMarkYwyView.ReactIndex--;
    mMarkYwyView.invalidate();
}

private void resetScore(List<String> score) {
    mMarkYwyView.ReactIndex = 0;
    for (int i = 0; i < mSubitem.size(); i++) {
        // The score list must have at least as many entries as mSubitem.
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
 * Submits the current task as a problem paper. Every subitem score is forced to "0", and marksum
 * carries sumScore. A plain task is sent with isupdate "0". A buffered task is sent with isupdate
 * "1" and its previous subitemmark prefixed by "0@".
 */
private void exceptExacme(final float sumScore, int mtaskIndex, final String problemtype) {
    if (!mTaskflag) {
        ToastUtils.showText(mActivitySelf, "没有阅卷任务");
        return;
    }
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
            // begintime is stamped at submit time, with millisecond precision.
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
                if (response.getFlag().equals("1")) {
                    //上传分数后进行删除操作
                    mTask.remove(taskIndex);

                    //判断当前阅完后删除列表taskindex是否等于列表的长度
                    if (taskIndex == mTask.size()) {
                        //自动开始下一个任务
                        newTask();
                        taskIndex = 0;
                        // The counters check the entry that is now current, not the one just
                        // submitted.
                        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
                            yipingCount++;
                        }
                        mYJCountYP.setText("已评: " + yipingCount);
                        mYJCountWP.setText("未评: " + weipingCount);
                        refreshData(baseUrl, mPagenamecut, taskIndex);
                    } else {

                        if (mTask.get(taskIndex) instanceof MarkBean.DataBean.TaskBean) {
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
                    // A flag of "0" is only acted on when the message reports a login elsewhere.
                    // Any other "0" message gets no toast.
                    if (response.getMsg().contains("其他地方登录"))
                        showResetLogin(response.getMsg());
                }
                popupWindow.dismiss();
            } else {
                ToastUtils.showText(mActivitySelf, "提交异常卷失败");
                popupWindow.dismiss();
            }
            // The guard is released for any non-null or null response. Only onError releases it on
            // failure.
            isCommitComplete = true;
        }
    });

}

/**
 * Picks a buffered task from the popup and makes it current. Only the first buffered entry in
 * mTask is considered, because contains() stops at the first match.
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
                // task is inserted at taskIndex - 1, with taskIndex moved back to it. For example,
                // with taskIndex 2 and the buffered entry at 4, the chosen task ends up at 1 and
                // becomes current.
                if (index != taskIndex) {
                    if (index > taskIndex) {
                        mTask.remove(index);
                        mTask.add(taskIndex - 1, listBufferData.get(position));
                        taskIndex--;
                    } else {
                        if (taskIndex > 0) {
                            mTask.add(taskIndex - 1, listBufferData.get(position));
                            mTask.remove(index);
                            taskIndex--;
                        } else {
                            Logger.e("这种情况不知是否会出现");
                        }
                    }
                }
            } else {//如果是新增数据，就放置到指定的位置，并吧该位置后面的元素整体向后移动一位
                // A new buffered task is inserted at taskIndex, which makes it current and shifts
                // the rest back by one.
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
 * Matches through BufferTaskBean.equals and returns -1 when nothing matches.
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
 * Returns the index of the first buffered entry, or -1 if there is none. Despite its name, it does
 * not return a boolean.
 */
private int contains(List task) {
    for (int i = 0; i < task.size(); i++) {
        if (task.get(i) instanceof BufferBean.DataBean.BufferTaskBean) {
            return i;
        }
    }
    return -1;
}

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
    // The "don't remind" choice is saved under userButtonControl/isSettingAlert, and the field is
    // cleared too, so the choice lasts beyond this screen.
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
            // An empty score bound is accepted as "no limit". Equal bounds pass, because only a
            // negative difference is rejected.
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

            Date dateTo = new Date(TimeUtil.getLongTime(timeTo));
            Date dateFrom = new Date(TimeUtil.getLongTime(timeFrom));
            // Equal times are allowed. The dialog stays open on any invalid input and is dismissed
            // only after a query is started.
            if (dateTo.compareTo(dateFrom) < 0) {
                ToastUtils.showText(mContent, "起始时间不可大于截止时间");
                return;
            } else {
                // A new filter always starts from the first page and the first position.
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
    // The dialog takes 3/5 of the screen width and 6/7 of the height. For a 1080x1920 screen that
    // is 648 by 1645 after integer division.
    params.width = 3 * (int) ScreenUtils.getScreenWidth(mActivitySelf) / 5;
    params.height = 6 * (int) ScreenUtils.getScreenHeight(mActivitySelf) / 7;
    window.setAttributes(params);
}

}
