package com.allelia.app.mark;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allelia.app.mark.adapter.BufferListAdapter;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.allelia.app.mark.widget.refresh.CustomRefreshView;
import com.orhanobut.logger.Logger;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * This screen marks tasks fetched with getMark. When no tasks are left, it switches to reviewing a
 * paged list of buffered tasks.
 */
public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {

    private String mProjectId;
    private String mPaperId;
    private String mItemId;
    private String mTeacherId;
    private String mRoleId;
    private String mItemflags;
    private MarkBean.DataBean mData;

    private String baseUrl;

    private String mPagenamecut;
    private String mScoreFrom;
    private String mScoreTo;
    private String mTimeFrom;
    private String mTimeTo;
    private List<MarkBean.DataBean.ProblemImageBean> mProblem_image;
    private MarkBean.DataBean.TeacherBean mTeacher;
    private MarkYwyView mMarkYwyView;
    private TextView message;

    /**
     * Holds MarkBean TaskBean entries or BufferBean BufferTaskBean entries, depending on which
     * request last filled it.
     */
    private List mTask = new ArrayList();
    private int taskIndex = 0;
    private int subItemIndex = 0;
    private boolean mTaskflag = false;
    private boolean isReview = false;
    private boolean isScoreButtonCanClick = true;
    private int yipingCount = 0;
    private int weipingCount = 0;
    private String mSystime = "";
    private Context mActivitySelf;
    private String mMarkRoleId;//督评角色Id
    private String mTasktype;
    private LinearLayout mLlBufferList;
    private CustomRefreshView mAllBufferList;
    private BufferListAdapter mAdapter;

    /**
     * The buffer-list page number starts at 1.
     */
    private int pageno = 1;
    private Button mBtCommit;
    private int mPostion = 0;
    private String imagepath;


    private void initPaper() {

        JSONObject json = new JSONObject();
        // The teacher id is read again from preferences on each request. It is the empty string
        // when it has not been stored.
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

        HttpUtil.getInstance().getApiInterfaceTo().getMark(json.toString()).enqueue(new CallbackImple<MarkBean>() {
            @Override
            public void onError(Call<MarkBean> call, Throwable t) {
                ToastUtils.showText(mActivitySelf, ExceptionHandle.handleException(t).message);
            }

            @Override
            public void onSuccess(Call<MarkBean> call, MarkBean response) throws JSONException {
                // Tagging is turned on as soon as any reply arrives, before its flag is checked.
                mMarkYwyView.setCanTag(true);

                response.getData();
                // A flag "0" reply whose message says the account logged in elsewhere leads to the
                // re-login prompt instead of the other handling.
                if (response != null && response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                    showResetLogin(response.getMsg());
                } else if (response != null && response.getFlag().equals("1")) {
                    mSystime = response.getSystime();
                    if (response.getData() != null) {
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
                            // parseInt throws NumberFormatException when finishcnt is not a plain
                            // integer string.
                            yipingCount = Integer.parseInt(mTeacher.getFinishcnt());
                        }
                        if (mData.getTask() != null) {
                            mTask = mData.getTask();
                            mTaskflag = true;
                            weipingCount = mData.getTask().size();
                            if (mData.getItem() != null) {
                                MarkBean.DataBean.ItemBean item = mData.getItem();
                                mPagenamecut = item.getPagenamecut();
                                // Prefetches the images of the current task and the next one. The
                                // method ignores an index past the end, so a one-task list is
                                // fine.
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
                                // An empty task list switches to review mode. The buffer list is
                                // shown and page 1 of already-marked tasks is requested with no
                                // filters.
                                if (mData.getTask().size() == 0) {
                                    isReview = true;
                                    // 获取图片名的路径
                                    if (mData.getItem() != null) {
                                        MarkBean.DataBean.ItemBean item = mData.getItem();
                                        mPagenamecut = item.getPagenamecut();
                                    }
                                    mLlBufferList.setVisibility(View.VISIBLE);
                                    pageno = 1;
                                    // While the buffer list is visible, the mark view takes the
                                    // screen width less 124dp. On a 1080px screen at density 3
                                    // that is 1080 - 372 = 708px.
                                    mMarkYwyView.setViewWidth((int) ScreenUtils.getScreenWidth(MarkYWYActivity.this) - (int) ScreenUtils.dpToPx(MarkYWYActivity.this, 124.0F));
                                    mMarkYwyView.setCanSlideHuiping(false);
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
                    // Every flag "0" reply clears mTaskflag, including the review-mode case.
                    mTaskflag = false;
                }
            }
        });
    }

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
                mAllBufferList.complete();
                if (response.getFlag() != null && response.getFlag().equals("1")) {
                    mMarkYwyView.setCanTag(true);
                    mBtCommit.setVisibility(View.VISIBLE);
                    List<BufferBean.DataBean.BufferTaskBean> bufferTaskBeans = response.getData().getBufferTask();
                    if (bufferTaskBeans != null && bufferTaskBeans.size() > 0) {
                        mTask = bufferTaskBeans;
                        mTaskflag = true;
                        // Pages hold 10 rows, so a shorter page is the last one and load-more is
                        // switched off.
                        if (bufferTaskBeans.size() < 10) {
                            mAllBufferList.onNoMore();
                            mAllBufferList.setLoadMoreEnable(false);
                        }
                        isScoreButtonCanClick = true;
                    } else {
                        // An empty page clears the view and blocks tagging and scoring, because
                        // nothing is left to mark.
                        mTask = new ArrayList();
                        isScoreButtonCanClick = false;
                        mAllBufferList.onNoMore();
                        mAllBufferList.setLoadMoreEnable(false);
                        mMarkYwyView.clear();
                        mMarkYwyView.setCanTag(false);
                        ToastUtils.showText(mActivitySelf, "该题已评完，请返回后评阅其他题目");
                    }
                    // A new adapter and load listener are attached on every successful page, and
                    // they replace the previous ones.
                    mAdapter = new BufferListAdapter(MarkYWYActivity.this);
                    mAdapter.setData(mTask);
                    mAdapter.setOnBufferListItemListener(new BufferListAdapter.OnBufferListItemListener() {
                        @Override
                        public void Onclick(int postion) {
                            // A newly chosen task always starts from its first sub-item.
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
                            // Pull-down steps back one page but never below page 1. Page 3 reloads
                            // page 2, and page 1 reloads page 1. The check that follows always
                            // holds once the decrement is done.
                            if (pageno > 1) {
                                pageno--;
                            }
                            if (pageno >= 1) {
                                 // Resetting the position makes the newly loaded page open on its
                                 // first row.
                                 mPostion = 0;
                                getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                            }
                            mAllBufferList.setLoadMoreEnable(true);
                        }

                        // 上拉加载
                        @Override
                        public void onLoadMore() {
                            // Pages replace mTask rather than append to it, so taskIndex and
                            // mPostion always index into the current page only.
                            pageno++;
                            mPostion = 0;
                            getAllBufferTask("", mScoreFrom, mScoreTo, mTimeFrom, mTimeTo);
                        }
                    });

                    // The filters are kept only after a flag "1" reply, so refresh and load-more
                    // repeat the last query that succeeded.
                    mTimeFrom = mindatetimefrom;
                    mTimeTo = maxdatetimefrom;
                    mScoreFrom = findstartscore;
                    mScoreTo = findendscore;
                    // Shows the selected row (mPostion) of the newly loaded page, and keeps
                    // taskIndex equal to that row.
                    if (mTask != null && mTask.size() > 0 && isScoreButtonCanClick) {
                        mAdapter.setPostion(mPostion);
                        taskIndex = mPostion;
                        refreshData(baseUrl, mPagenamecut, mPostion);
                    }
                } else {
                    // "0".equals(...) handles a null flag without throwing.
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
        // mTask holds either buffered review tasks or tasks from getMark, so the image path is
        // read from whichever bean type the entry is. Any other element type would fail the cast.
        // The guard skips out-of-range indexes and a null pagenamecut, so callers may pass index +
        // 1 without checking the size first.
        if (mTask != null && index < mTask.size() && pagenamecut != null) {
            if (mTask.get(index) instanceof BufferBean.DataBean.BufferTaskBean) {
                imagepath = ((BufferBean.DataBean.BufferTaskBean) mTask.get(index)).getImagepath();
            } else {
                imagepath = ((MarkBean.DataBean.TaskBean) mTask.get(index)).getImagepath();
            }
            String urlTotal = baseUrl + imagepath;
            String finalUrlTotal = urlTotal;

            // pagenamecut lists one or more image names separated by ";". For "a.jpg;b.jpg" two
            // loads start, for baseUrl + imagepath + "a.jpg" and baseUrl + imagepath + "b.jpg".
            String[] itemImage = pagenamecut.split(";");
            for (int i = 0; i < itemImage.length; i++) {
                loadBitmapsByAsyncTask(finalUrlTotal + itemImage[i]);
            }
        }
    }

    /**
     * BigDecimal adds the decimal strings exactly, without binary floating-point rounding. "1.5" +
     * "2.25" gives "3.75", and "1.0" + "2" gives "3.0" because the larger scale is kept. Input
     * that is not a number throws NumberFormatException.
     */
    public static String add(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.add(b2).toString();
    }


}
