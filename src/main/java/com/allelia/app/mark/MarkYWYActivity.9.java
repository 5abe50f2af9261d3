package com.allelia.app.mark;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.model.NewTaskBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialogOnlyYes;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback{

    private Context mActivitySelf;
    private  MarkYwyView mMarkYwyView;
    private long mBackKeyPressedTimes=0;//双击退出

    private StateButton mBtCha;
    private StateButton mBtCircle;
    private StateButton mBtEraser;
    private StateButton mBtGou;
    private StateButton mBtLast;
    private StateButton mBtLine;
    private StateButton mBtText;
    private StateButton mBtYi;
    private StateButton mBtYou;
    private EditText mEdt;
    private ScrollView mScrollView;
    private TextView message;
    private List<MarkBean.DataBean.TaskBean> task;

    private List mTask =new ArrayList<>();
    private int taskIndex=0;
    private String baseUrl;//域名
    private String mPagenamecut;
    private boolean mTaskflag = false;//题面是否有评卷任务

    private int weipingCount=0;//题面评卷任务数量
    private String mRoleId;
    private String mItemflags;
    private String mTeacherId;
    private String mPaperId;
    private String mProjectId;
    private String mTasktype;
    private String mItemId;

    /**
     * Asks the server for the next batch of marking tasks. Every field in the request comes from
     * the activity's current state, and "lsh" defaults to an empty string when it has not been
     * stored.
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
                        String message = ExceptionHandle.handleException(t).message;
                        ToastUtils.showText(mActivitySelf,message);
                    }


                    @Override
                    public void onSuccess(Call<NewTaskBean> call, NewTaskBean response) throws JSONException {

                        if (response != null) {
                            // A flag of "0" whose message mentions logging in elsewhere forces a
                            // logout. It returns early, so the current task list and index stay
                            // untouched.
                            if (response.getFlag().equals("0") && response.getMsg().contains("其他地方登录")) {
                                showResetLogin(response.getMsg());
                                return;
                            } else {

                                // The batch is used only when the flag is "1" and data is present.
                                // Any other answer is treated the same as an empty batch.
                                if (response.getData() != null && response.getFlag().equals("1")) {
                                    List<MarkBean.DataBean.TaskBean> tasks = new ArrayList<>();
                                    if ((response.getData().getTask().size()) > 0) {
                                        for (int i = 0; i < response.getData().getTask().size(); i++) {
                                            MarkBean.DataBean.TaskBean task = new MarkBean.DataBean.TaskBean();
                                            // The cast is needed because the server model's task
                                            // list is read through an untyped getter.
                                            NewTaskBean.DataBean.TaskBean newtask = (NewTaskBean.DataBean.TaskBean) response.getData().getTask().get(i);
                                            task.setTaskid(newtask.getTaskid());
                                            task.setTasktype(newtask.getTasktype());
                                            task.setImagepath(newtask.getImagepath());
                                            // String concatenation turns the id into text. A null
                                            // id becomes the text "null".
                                            task.setEncryptid("" + newtask.getEncryptid());
                                            tasks.add(task);

                                        }
                                            // The fetched list replaces the old reference instead
                                            // of being merged, so tasks left over from the
                                            // previous batch are dropped.
                                            mTask = tasks;
                                            mTaskflag = true;
                                            // This counts the tasks in this batch only, not a
                                            // running total.
                                            weipingCount=tasks.size();




                                    } else {
                                        mTask.clear();
                                        mTaskflag = false;
                                        showDialogExit("没有评卷任务了！");
                                    }
                                } else {
                                    mTask.clear();
                                    mTaskflag = false;
                                    showDialogExit("没有评卷任务了！");
                                }
                                // This runs after both branches, including the one that has just
                                // opened the exit dialog. The index restarts at 0 because every
                                // batch is a new list.
                                taskIndex = 0;
                                addToCacheByTaskIndex(baseUrl,mPagenamecut,taskIndex);
                                refreshData(baseUrl,mPagenamecut,taskIndex);




                            }
                        }
                    }
                });
    }

    /**
     * Back only closes the screen through finish(). The default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        // 是否双击退出
        boolean mOpenDoubleExit = true;
        if (mOpenDoubleExit) {
            long curTime = SystemClock.uptimeMillis();
            // A second press within 2000 ms of uptime closes the screen. For example, presses at
            // 10000 and 11500 close it, while presses at 10000 and 12500 only re-arm the timer.
            // uptimeMillis does not advance during deep sleep.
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


        BaseApp.getInstance().getMarkApp().logout(massage);


    }

    /**
     * The dialog's only button closes the activity, so this is a terminal message.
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
        // The orientation is read but nothing else is done with it.
        int orientation = newConfig.orientation;//当前屏幕的方向
    }




    /**
     * Downloads one image whose URL is the first parameter. A bitmap enters the memory cache only
     * when the download returned a non-null result.
     */
    class BitmapWorkerTask extends AsyncTask<String,Void,Bitmap> {
        private String imageUrl;

        @Override
        protected Bitmap doInBackground(String... params) {
            imageUrl = params[0];
            // 在后台开始下载图片
            Bitmap bitmap = returnBitmap(params[0]);
            if(bitmap!=null) {
                addBitmapToMemoryCache(params[0], bitmap);
            }
            return bitmap;


        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // Removing the task here keeps taskCollection limited to downloads that are still
            // running or waiting.
            taskCollection.remove(this);
        }



    }


    /**
     * 记录所有正在下载或等待下载的任务。
     */
    private Set<BitmapWorkerTask> taskCollection = new HashSet<>();

    private class LabelChangeListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            int i = view.getId();
            if (i == R.id.bt_gou) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 4) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtGou.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(4);
                        mBtGou.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_cha) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 5) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtCha.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(5);
                        mBtCha.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_circle) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 2) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtCircle.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(2);
                        mBtCircle.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_line) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 1) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtLine.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(1);
                        mBtLine.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_you) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 6) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtYou.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(6);
                        mBtYou.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_yi) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 7) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtYi.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(7);
                        mBtYi.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            } else if (i == R.id.bt_text) {
                // Unlike the other tools, turning the text tool on does not hide mEdt. Only
                // turning it off does.
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 9) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtText.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                        mEdt.setVisibility(View.GONE);

                    } else {
                        mMarkYwyView.setNowPaintstyle(9);
                        mBtText.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                }
            } else if (i == R.id.bt_eraser) {
                if (mMarkYwyView != null) {
                    if (mMarkYwyView.NOW_PAINTSTYLE == 8) {
                        mMarkYwyView.setNowPaintstyle(0);
                        mBtEraser.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                    } else {
                        mMarkYwyView.setNowPaintstyle(8);
                        mBtEraser.setBackgroundColor(getResources().getColor(R.color.label_color_select));
                    }
                    if (mEdt != null) mEdt.setVisibility(View.GONE);
                }

            }

            // This resets the highlight of the previously used button unless the same button was
            // pressed again. The next line casts, so this listener must only be attached to
            // StateButton views.
            if (mBtLast != null && (mBtLast.getId() != view.getId()))
                mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
            mBtLast = (StateButton) view;
        }
    }

    /**
     * Tells the marking view whether the scroll container sits at its top or bottom edge. The
     * check uses the touched view's scroll offset against the first child of mScrollView, so it
     * assumes the listener sits on mScrollView and that it has a child.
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
                        // Only the top flag is set here, and the bottom flag keeps its last value.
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
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
            return false;
        }
    }

}
