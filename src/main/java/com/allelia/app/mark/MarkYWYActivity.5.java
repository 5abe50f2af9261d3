package com.allelia.app.mark;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {
    private String baseUrl;
    private MarkYwyView mMarkYwyView;
    private TextView mSubitemMarkTv;
    private TextView mSubitemTv;
    private TextView mTotal;
    private TextView mTvScore;
    private String mPagenamecut;//图片唯一标识
    private String mCreatetime = "";
    private MarkBean.DataBean mData;
    private Context mActivitySelf;
    private List<MarkBean.DataBean.SubitemBean> mSubitem;
    private List<Float> mHeights;
    private List mTask = new ArrayList();
    private int taskIndex = 0;/**任务下标，主要是对于缓存任务，加载那一个任务*/
    private int subItemIndex = 0;/**表示第几小题*/
    private ScrollView mScrollView;/**滑动窗体，存放页面信息*/
    private List<String> mSores = new ArrayList();/**size = 每一项的大小，默认是 -1  */
    private boolean mTaskflag = false;
    public boolean isBufferTaskBean = false;
    private boolean hasIntenet = true;
    private boolean isCommitComplete = true;//是否已经提交完成
    private boolean isScoreLocation = false;  //是否位于分数的框框，方便获取TextView的值，使不产生虚值或无值的现象

    /**
     * Puts a buffered task at the current position and reloads the page. If the paper is already
     * in mTask, its entry is replaced when the encryptid or subitemmark differs, and then moved
     * next to taskIndex. Otherwise it is inserted at taskIndex.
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
                // 2, and taskIndex drops to 2, so taskIndex points at the buffered paper.
                if (index > taskIndex) { //缓存中返回的数据在存在列表中数据前面
                    mTask.remove(index);//先移除
                    mTask.add((taskIndex - 1), bufferTaskBean);    //目标中放到指定位置
                    taskIndex--;
                } else if (taskIndex > 0) { //加载下一份的同时，缓存中插入一份试卷到该试卷之前
                    mTask.add((taskIndex - 1), bufferTaskBean);    //目标中放到指定位置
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
     * Shows the current subitem's name and score, read from subItemIndex. An unscored "-1" is
     * shown as "0.0".
     */
    private void OnItemSelectchangeTitle(int index) {
        if (mSubitem != null) {
            if (mSubitem.size() > subItemIndex) {
                mSubitemTv.setText(mSubitem.get(subItemIndex).getSubitemname());
                if (mSores.get(subItemIndex).equals("-1")) {
                    mSubitemMarkTv.setText("0.0");
                } else {
                    mSubitemMarkTv.setText("" + mSores.get(subItemIndex));
                }
            }
        }
    }

    /**
     * isCommitComplete blocks a second submit while one is running. Every path that does not reach
     * clickCommit sets it back to true. Once clickCommit is called, this method leaves it false.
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
     * Scores the current subitem and moves to the next one. With numAutoCommit, it submits once
     * every subitem has a score. isCommitComplete follows the same rule as in clickBufferConfirm.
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
        if (!mTaskflag) {
            isCommitComplete = true;
            return;
        }
        // If subItemIndex is one past the last subitem while the cursor sits on the score box,
        // step back so getScoreByIndex reads a real subitem.
        if (subItemIndex == mData.getSubitem().size()) {
            if (isScoreLocation) { //位于分数的位置
                subItemIndex--;        //向前一位
            }
        }
        String score = mMarkYwyView.getScoreByIndex(subItemIndex);
        // "-1" is the unscored sentinel used by the view and by mSores.
        if (score.equals("-1")) {
            ToastUtils.showText(mActivitySelf, "第" + (subItemIndex + 1) + "个小题还没有打分");
            isCommitComplete = true;
            return;
        }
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
        if (mSubitem.size() > subItemIndex) {   //小题目是否全批阅完毕
            if (subItemIndex >= mSores.size()) {
                ToastUtils.showText(mActivitySelf, "提交分数错误");
                isCommitComplete = true;
                return;
            }
            mSores.set(subItemIndex, score);
            // The highlight rectangle only advances when the view accepts the score.
            if (mMarkYwyView.setScrore("" + score)) {
                mMarkYwyView.ReactIndex++;
                mMarkYwyView.invalidate();
            }
            subItemIndex++;        //向前移动一位
            isScoreLocation = false;  //每次算了之后，就让他前进一位

            // After the last subitem, jump back to the first one still unscored, if any.
            if (subItemIndex >= mSubitem.size()) {
                List<String> float_scores = mMarkYwyView.getScores();
                for (int i = 0; i < float_scores.size(); i++) {
                    String aFloat = float_scores.get(i);
                    if (aFloat.equals("-1")) {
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
                if(!isBufferTaskBean){
                    // 跳过已经打分的小题
                    while (true) {
                        // Stops at the first unscored subitem, or at the end. At the end,
                        // isScoreLocation marks that the cursor is now on the score box.
                        if (mMarkYwyView.getScoreByIndex(subItemIndex).equals("-1")) {
                            break;
                        }
                        subItemIndex++;
                        if (subItemIndex == mSubitem.size()) {
                            isScoreLocation = true;
                            break;
                        }
                    }
                }else{
                    // For a buffered task with numAutoCommit, the score is submitted right away
                    // instead of moving on.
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
                    // mHeights holds unscaled offsets, so they are multiplied by mScale. For
                    // example, a height of 120 at scale 1.5 scrolls to 180.
                    mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex - 1) * mMarkYwyView.mScale));
                }
            }
        }
        if (subItemIndex >= mSubitem.size()) {
            changeSumScore();
            // Both branches submit only when no subitem is left at "-1" and numAutoCommit is set.
            // Otherwise they return to subitem 0, or to the last subitem if the cursor is on the
            // score box.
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
                        mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
                    } else {
                        subItemIndex--;
                        getMarks(mData, subItemIndex);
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
                        mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
                    } else {
                        subItemIndex--;
                        getMarks(mData, subItemIndex);
                    }
                }
            }
        } else {
            getMarks(mData, subItemIndex);
            mScrollView.scrollTo(0, Math.round(mHeights.get(subItemIndex) * mMarkYwyView.mScale));
        }
        mTvScore.setText("");
        if (!isComit) {
            isCommitComplete = true;
        }
    }

    /**
     * markchoice is a ";"-separated list of allowed scores, and an empty list allows any score.
     * Values are compared as floats, so "2" matches "2.0". For example, "0;1.5;3" accepts "1.5"
     * and rejects "1". Returns false if there are no subitems or the index is out of range. A
     * non-numeric entry makes Float.valueOf throw.
     */
    private boolean checkScoreMarkChoice(MarkBean.DataBean data, String score, int subItemIndex) {
        List<MarkBean.DataBean.SubitemBean> subitem1 = data.getSubitem();
        if (subitem1 != null && subItemIndex < subitem1.size()) {
            MarkBean.DataBean.SubitemBean subitemBean1 = subitem1.get(subItemIndex);
            String markchoice = subitemBean1.getMarkchoice();
            if (!markchoice.equals("")) {
                String[] split = markchoice.split(";");
                for (int c = 0; c < split.length; c++) {
                    float a = Float.valueOf(split[c]);
                    float b = Float.valueOf(score);
                    if (score != null && a == b) {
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
     * Totals every score except the "-1" sentinels and shows the result in mTotal.
     */
    private void changeSumScore() {
        String Sum = "0";
        for (int i = 0; i < mSores.size(); i++) {
            if (!mSores.get(i).equals("-1")) {
                Sum = add(Sum, mSores.get(i));
            }
        }
        mTotal.setText("" + Sum);
    }

    /**
     * Has side effects. On the first unscored subitem it shows a toast, moves subItemIndex and the
     * highlight there, and refreshes the title and total.
     */
    private boolean hasSubTiemNoScore() {
        List<String> scores = mMarkYwyView.getScores();
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).equals("-1")) {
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
     * Has no side effects, unlike hasSubTiemNoScore. A null score list counts as unscored.
     */
    private boolean hasSubTiemNoScoreZero() {
        List<String> scores = mMarkYwyView.getScores();
        if (scores == null) return true;
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).equals("-1")) {
                return true;
            }
        }
        return false;
    }
}
