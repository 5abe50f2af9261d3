/*
 * Lists one teacher's paper-and-item assignments and opens MarkYWYActivity for the one tapped.
 * setData supplies the rows, the task flag and the teacher name. Each bind re-reads project id and
 * version type from stored preferences and picks a layout: style one, with a progress bar and a
 * single button, when TeacherMaxWorkCnt is a positive number other than 1000000; style two, with
 * continue and review buttons, when it is empty, 0 or 1000000. Button taps pass through
 * CommUtils.isFastClick and then goActivity, which turns the tapped row into intent extras.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allelia.app.mark.MarkYWYActivity;
import com.allelia.app.mark.R;
import com.allelia.app.mark.base.Constant;
import com.allelia.app.mark.model.BasePaperRoleModel;
import com.allelia.app.mark.utils.CommUtils;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;

import java.text.NumberFormat;
import java.util.List;

public class PapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<BasePaperRoleModel.Paperrole> mList;
    private int mVertion_type;
    private String mProjectId;
    private String mFlag;
    /**
     * Page index, derived from mFlag on each bind and overwritten for style-two rows.
     */
    private int mPager;
    private String mPaperid;
    private String mMarkRoleId;
    private String mItemid;
    private String mItemname;
    private String mTeachername;
    private String mRoleId;
    private String mItemflags;
    private String mTeacherId;

    /**
     * mTeacherId is fixed here and sent as the teacherid extra on every launch.
     */
    public PapersAdapter(Context mContext, String mTeacherId) {
        this.mContext = mContext;
        this.mTeacherId = mTeacherId;
    }

    /**
     * Needs to run before rows bind, since onBindViewHolder calls mFlag.equals and a null flag
     * would throw.
     */
    public void setData(List<BasePaperRoleModel.Paperrole> mList, String mFlag, String teachername) {
        this.mList = mList;
        this.mFlag = mFlag;
        this.mTeachername = teachername;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.papger_listview_itmes, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        System.out.println("onBindViewHolder" + position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder mHolder = (MyViewHolder) holder;

            if (mList != null && mList.size() > 0) {
                BasePaperRoleModel.Paperrole paperrole = mList.get(position);
                if (paperrole != null) {
                    // These fields are shared by all rows, so they hold the values of the last
                    // bound row; goActivity reloads them from the tapped row before building the
                    // intent.
                    mPaperid = paperrole.getPaperid();
                    mMarkRoleId = paperrole.getMarkrole();
                    mItemname = paperrole.getItemname();
                    mRoleId = paperrole.getRoleid();
                    mItemflags = paperrole.getItemflags();
                    // Flag to page: "0" gives 0, "90" gives 1, "92" gives 2, anything else gives
                    // 3. The review button keeps the row's own value, taken below.
                    if (mFlag.equals(Constant.PAPER_NUM)) {
                        mPager = 0;
                    } else if (mFlag.equals(Constant.ARB_NUM)) {
                        mPager = 1;
                    } else if (mFlag.equals(Constant.EXCEPTION_NUM)) {
                        mPager = 2;
                    } else {
                        mPager = 3;
                    }
                    // Read from the usermark preferences on every bind. The casts need a String
                    // and an Integer to be stored, and the defaults are an empty string and 0.
                    mProjectId = (String) SharedPrefrencesUtil.getData(mContext, "usermark", "projectid", "");
                    mVertion_type = (Integer) SharedPrefrencesUtil.getData(mContext, "usermark", "vertion_type", 0);

                    // Joins paper name and item name when both are present, so "Math" and "Q1"
                    // give "MathQ1". Otherwise it shows whichever one is non-empty, or else a
                    // blank title.
                    if (!TextUtils.isEmpty(paperrole.getPapername()) && !TextUtils.isEmpty(paperrole.getItemname())) {
                        mHolder.mTvTitle.setText(paperrole.getPapername() + paperrole.getItemname());
                    } else if (!TextUtils.isEmpty(paperrole.getPapername())) {
                        mHolder.mTvTitle.setText(paperrole.getPapername());
                    } else if (!TextUtils.isEmpty(paperrole.getItemname())) {
                        mHolder.mTvTitle.setText(paperrole.getItemname());
                    } else {
                        mHolder.mTvTitle.setText("");
                    }

                    // Style one: the quota parses to a positive value other than 1000000. A
                    // non-numeric quota makes Integer.parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) && (Integer.parseInt(paperrole.getTeacherMaxWorkCnt())) > 0 && (Integer.parseInt(paperrole.getTeacherMaxWorkCnt())) != 1000000) {
                        maxCount = Integer.parseInt(paperrole.getTeacherMaxWorkCnt());
                        mHolder.mStyleOne.setVisibility(View.VISIBLE);
                        mHolder.mStyleTwo.setVisibility(View.GONE);
                        // finishedCount and maxCount are fields shared by all rows. An empty
                        // Finishcnt counts as none finished.
                        finishedCount = 0;
                        if (!TextUtils.isEmpty(paperrole.getFinishcnt())) {
                            finishedCount = Integer.parseInt(paperrole.getFinishcnt());

                            // Button label is start for zero finished, review once finished
                            // reaches the quota, and continue in between; with an empty Finishcnt
                            // no label is set.
                            if (Integer.parseInt(paperrole.getFinishcnt()) == 0) {
                                mHolder.mBtnStart.setText(mContext.getString(R.string.start_look_paper));
                            } else if (!TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) && (Integer.parseInt(paperrole.getFinishcnt())) >= (Integer.parseInt(paperrole.getTeacherMaxWorkCnt()))) {
                                mHolder.mBtnStart.setText(mContext.getString(R.string.review_paper));
                            } else if ((Integer.parseInt(paperrole.getFinishcnt())) > 0 && !TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) && (Integer.parseInt(paperrole.getFinishcnt())) < (Integer.parseInt(paperrole.getTeacherMaxWorkCnt()))) {
                                mHolder.mBtnStart.setText(mContext.getString(R.string.continue_look_paper));
                            }
                        }

                        // The float cast keeps the division from truncating, since int division
                        // would give 30/40 = 0. Here 30 of 40 gives 75, and 50 of 40 gives 125,
                        // which is then clamped to 100.
                        sum = (finishedCount / (float) maxCount) * 100;
                        if (sum > 100) {
                            sum = 100;
                        }
                        if (sum < 0) {
                            sum = 0;
                        }
                        mHolder.mProgress.setProgress((int) sum);

                        // getNum keeps at most two decimals, so 2 of 3 shows 进度：66.67% (2/3).
                        String showtext = "进度：" + getNum(sum) + "%" + " (" + finishedCount + "/" + maxCount + ")";
                        mHolder.mTvShow.setText(showtext);

                        // The click passes the position captured at bind time; goActivity works
                        // out papertype from the row's counts at click time.
                        mHolder.mBtnStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("???", "" + mFlag);
                                if (CommUtils.isFastClick()) {
                                    goActivity(position, false);
                                }
                            }
                        });

                    } else if (TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) || Integer.parseInt(paperrole.getTeacherMaxWorkCnt()) == 0 || Integer.parseInt(paperrole.getTeacherMaxWorkCnt()) == 1000000) {
                        mHolder.mStyleOne.setVisibility(View.GONE);
                        mHolder.mStyleTwo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(paperrole.getFinishcnt())) {
                            mHolder.mTvFinished.setText(String.format(mContext.getString(R.string.comment_count), paperrole.getFinishcnt()));
                            // mPager is overwritten here per row; the review button reads the row's
                            // value, kept in pager at bind time.
                            if (Integer.parseInt(paperrole.getFinishcnt()) == 0) {
                                mPager = 2;
                                // With zero finished, continue is hidden and review is labelled as
                                // start; pager 2 then makes review pass flag false.
                                mHolder.mBtnContinue.setVisibility(View.INVISIBLE);
                                mHolder.mBtnReview.setText(mContext.getString(R.string.start_look_paper));
                            } else if (Integer.parseInt(paperrole.getFinishcnt()) > 0) {
                                mPager = 3;
                                // With some finished, continue stays hidden while review is shown
                                // with the continue label; pager 3 makes review pass flag true,
                                // which gives papertype 3.
                                mHolder.mBtnContinue.setVisibility(View.INVISIBLE);
                                mHolder.mBtnContinue.setText(mContext.getString(R.string.continue_look_paper));
                                mHolder.mBtnReview.setVisibility(View.VISIBLE);
                                mHolder.mBtnReview.setText(mContext.getString(R.string.continue_look_paper));
                            }
                        }
                        // When Finishcnt is empty, mPager keeps its value from the flag mapping,
                        // so pager can be anything from 0 to 3.
                        final int pager = mPager;

                        mHolder.mBtnContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CommUtils.isFastClick()) {
                                    goActivity(position, false);
                                }

                            }
                        });
                        mHolder.mBtnReview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CommUtils.isFastClick()) {
                                    // Only pager 2 launches with flag false; 0, 1 and 3 all launch
                                    // with flag true.
                                    if (pager == 2) {
                                        goActivity(position, false);
                                    } else {
                                        goActivity(position, true);
                                    }
                                }

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Working values for the row being bound; every bind overwrites them and nothing else reads
     * them.
     */
    int finishedCount;
    int maxCount;
    float sum;

    /**
     * Reloads the row's fields and resolves papertype: 1 to start or continue, 3 for a met quota
     * or the style-two review button, 0 if no branch matches (also for an empty Finishcnt).
     */
    private void goActivity(int position, boolean flag) {
        // Reads the current list, so if setData has replaced it since the bind, the position
        // indexes the new list.
        BasePaperRoleModel.Paperrole paperrole = mList.get(position);
        int mType = 0;
        if (paperrole != null) {
            mItemid = paperrole.getItemid();
            mPaperid = paperrole.getPaperid();
            mMarkRoleId = paperrole.getMarkrole();
            mItemname = paperrole.getItemname();
            mRoleId = paperrole.getRoleid();
            mItemflags = paperrole.getItemflags();
            if (!TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) && (Integer.parseInt(paperrole.getTeacherMaxWorkCnt())) > 0 && (Integer.parseInt(paperrole.getTeacherMaxWorkCnt())) != 1000000) {
                // The three checks run in sequence, and for a positive quota at most one matches:
                // 0 finished of 40 gives 1, 40 or more gives 3, and 1 to 39 gives 1.
                if (!TextUtils.isEmpty(paperrole.getFinishcnt()) && (Integer.parseInt(paperrole.getFinishcnt())) == 0) {
                    mType = 1;
                }
                if (!TextUtils.isEmpty(paperrole.getFinishcnt()) && (Integer.parseInt(paperrole.getFinishcnt())) >= (Integer.parseInt(paperrole.getTeacherMaxWorkCnt()))) {
                    mType = 3;
                }
                if (!TextUtils.isEmpty(paperrole.getFinishcnt()) && (Integer.parseInt(paperrole.getFinishcnt())) > 0 && (Integer.parseInt(paperrole.getFinishcnt())) < (Integer.parseInt(paperrole.getTeacherMaxWorkCnt()))) {
                    mType = 1;
                }
            } else if (TextUtils.isEmpty(paperrole.getTeacherMaxWorkCnt()) || Integer.parseInt(paperrole.getTeacherMaxWorkCnt()) == 0 || Integer.parseInt(paperrole.getTeacherMaxWorkCnt()) == 1000000) {
                if (!TextUtils.isEmpty(paperrole.getFinishcnt())) {
                    if (Integer.parseInt(paperrole.getFinishcnt()) == 0) {
                        mType = 1;
                    }
                    if (Integer.parseInt(paperrole.getFinishcnt()) > 0) {
                        mType = 1;
                    }
                }
                // The flag overrides the count-based result, so the style-two review button
                // launched with pager other than 2 always yields papertype 3.
                if (flag) {
                    mType = 3;
                }
            }

            // projectid comes from the most recent bind, and tasktype and teachername come from
            // setData; the other row fields were just reloaded from the tapped row.
            Intent roIntent = new Intent(mContext, MarkYWYActivity.class);
            roIntent.putExtra("teacherid", mTeacherId);
            roIntent.putExtra("itemid", mItemid);
            roIntent.putExtra("paperid", mPaperid);
            roIntent.putExtra("markrole", mMarkRoleId);
            roIntent.putExtra("projectid", mProjectId);
            roIntent.putExtra("teachername", mTeachername);
            roIntent.putExtra("itemname", mItemname);
            roIntent.putExtra("roleid", mRoleId);
            roIntent.putExtra("Itemflags", mItemflags);
            roIntent.putExtra("tasktype", mFlag);
            roIntent.putExtra("papertype", mType);
            mContext.startActivity(roIntent);
        }


    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvFinished;
        private final TextView mTvShow;
        private final Button mBtnStart;
        private final Button mBtnReview;
        private final Button mBtnContinue;
        private final LinearLayout mStyleOne;
        private final LinearLayout mStyleTwo;
        private final ProgressBar mProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.itmes_id_tv_title);
            mTvFinished = (TextView) itemView.findViewById(R.id.itmes_tv_finishe_count);
            mTvShow = (TextView) itemView.findViewById(R.id.itmes_tv_show_progress);
            mBtnStart = (Button) itemView.findViewById(R.id.itmes_btn_start);
            mBtnReview = (Button) itemView.findViewById(R.id.itmes_btn_review);
            mBtnContinue = (Button) itemView.findViewById(R.id.itmes_btn_continue);
            mProgress = (ProgressBar) itemView.findViewById(R.id.look_progress);
            mStyleOne = (LinearLayout) itemView.findViewById(R.id.itmes_style_one);
            mStyleTwo = (LinearLayout) itemView.findViewById(R.id.itmes_style_two);
        }
    }

    /**
     * 只截取 float 型小数点 2位以内数字
     */
    public String getNum(float vnum) {
        // Formatting follows the default locale, so separators can differ by device. 66.6666
        // becomes 66.67, and 100.0 becomes 100.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);//设置小数位数
        String result = format.format(vnum);
        if (!TextUtils.isEmpty(result)) {
            return result;
        } else {
            return "";
        }
    }
}
