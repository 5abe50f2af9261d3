package com.allelia.app.mark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.allelia.app.mark.adapter.ItemRightButtonAdapter;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.utils.BigDecimalUtils;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.GridViewForScrollView;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.StateButton;
import com.allelia.app.mark.widget.IMGText.IMGTextEditDialog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarkYWYActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback {

    /**
     * Static, so images keyed by URL are shared by every instance of this activity.
     */
    public static LruCache<String, Bitmap> mMemoryCache;      //内存缓存map
    private int ScreecWidth;
    private Context mActivitySelf;
    private GridViewForScrollView ryMark;             //生成选择分数GridView
    private TextView mYJCountWP;               //未评数量
    private TextView mYJCountYP;            //已评数量
    private StateButton mBtLast;
    private TextView mSubitemTv;               //子项标题
    private Button mBtCommit;               //提交
    private EditText mEdt;                   //文字
    private TextView mTotal;
    private TextView message;
    private List<Float> mHeights;
    private boolean mIsConfirm;
    private MarkYwyView mMarkYwyView;
    private float mScale;
    private ScrollView mScrollView;
    private List<MarkBean.DataBean.SubitemBean> mSubitem;
    private List<MarkBean.DataBean.TaskBean> task;
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private List<MarkYwyView.ReactCoordinates> mReactCoordinates = new ArrayList<>();
    private List mTask = new ArrayList<>();
    private int taskIndex = 0;
    private int subItemIndex = 0;
    private List<String> mSores = new ArrayList<>();
    private MarkBean.DataBean mData;
    private List<MarkYwyView.LabelBean> mLabels = new ArrayList<>();
    private List<Integer> mSoresDirectitionX = new ArrayList<>();
    private List<Integer> mSoresDirectitionY = new ArrayList<>();
    public boolean isBufferTaskBean = false;
    private boolean isAutoCommit = false;
    private boolean isSettingAlert = false;
    private boolean canMark = false;
    private boolean isCommitComplete = true;
    private boolean isReview = false;
    private boolean isHuiPing = false;
    private boolean isScoreButtonCanClick = true;
    private int PhotoNum = 0;
    private int yipingCount = 0;
    private int weipingCount = 0;
    private int mVertion_type = 1;
    private String imagepath;
    private int maxtagqty = 1;
    private Set<BitmapWorkerTask> taskCollection = new HashSet<>();
    private boolean isScoreLocation = false;

    /**
     * Downloads one image off the main thread and caches it under its URL. It leaves
     * taskCollection when it finishes normally.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private String imageUrl;

        @Override
        protected Bitmap doInBackground(String... params) {
            imageUrl = params[0];
            Bitmap bitmap = returnBitmap(params[0]);
            if (bitmap != null) {
                // 将不在缓存中的图片加入缓存
                addBitmapToMemoryCache(params[0], bitmap);
            }
            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            taskCollection.remove(this);
        }

    }

    private void getMarks(MarkBean.DataBean data, int index) {
        if (index >= data.getSubitem().size() || index < 0) {
            return;
        }
        MarkBean.DataBean.SubitemBean mSubitemBean = data.getSubitem().get(index);
        maxtagqty = mSubitemBean.getMaxtagqty();
        mMarkYwyView.setMaxtagqty(maxtagqty);
        mMarkYwyView.setMaxmark(mSubitemBean.getMaxmark());
        String marks = mSubitemBean.getMarkchoice();
        List<String> mMarks = new ArrayList<>();
        // markchoice is a ";"-separated list such as "0;2;4" and is used as given.
        if (!marks.equals("")) {
            if(!marks.equals("")) {
                String[] choice = marks.split(";");
                for (int c = 0; c < choice.length; c++) {
                    mMarks.add(choice[c]);
                }
            }
        } else {
            String mMaxmark = mSubitemBean.getMaxmark();
            String marksLiao = mSubitemBean.getMinmark();
            String step = data.getItem().getStep();
            // Without markchoice, choices run from minmark up to maxmark inclusive in steps of the
            // item's step, which must be greater than zero for this loop to end. Whole values lose
            // their decimals: min "0", max "2", step "0.5" gives 0, 0.5, 1, 1.5, 2.
            while (Float.valueOf(marksLiao) <= Float.valueOf(mMaxmark)) {
                if (Float.valueOf(marksLiao) % 1 == 0) {
                    float temfloat = Float.valueOf(marksLiao);
                    int tem = (int) temfloat;
                    String custom = tem + "";
                    mMarks.add(custom);
                } else {
                    mMarks.add(marksLiao + "");
                }

                marksLiao = add(marksLiao, step);
            }
        }
        ItemRightButtonAdapter adapter = new ItemRightButtonAdapter(mActivitySelf, mMarks);
        ryMark.setNumColumns(1);
        ryMark.setAdapter(adapter);

        ryMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView btScore = (TextView) (view.findViewById(R.id.bt_score));
                String score = btScore.getText().toString();
                if (!canMark) {
                    ToastUtils.showText(MarkYWYActivity.this, "试卷未加载完，请稍后");
                    return;
                }
                // Clicks are ignored while a confirm is pending or score buttons are disabled.
                // Past the last subitem, a click goes through only when isScoreLocation is set: it
                // steps back to the last subitem and re-scores it, even if a commit is still
                // pending.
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

                if(isBufferTaskBean && isSettingAlert){   //暂存试卷手动评卷
                    SettingAlertDialog();
                }else {
                    startAnimator(score);
                }

                if (mBtLast != null) mBtLast.setBackgroundColor(getResources().getColor(R.color.label_color_nomal));
                mMarkYwyView.NOW_PAINTSTYLE = 0;
                if(mEdt != null){
                    mEdt.setText("");
                    mEdt.setVisibility(View.GONE);
                }



                // Subitems that take more than one tag, when not auto-committing, only arm the
                // view to place the score by hand (paint style 11). Nothing is stored in mSores
                // here.
                if ( !isAutoCommit && maxtagqty>1 ) {
                    mMarkYwyView.setNowPaintstyle(11);
                    mMarkYwyView.setScore(score);
                    return;
                }

                // Blocks further score clicks until the delayed confirm below sets it back 200 ms
                // later.
                isCommitComplete = false;
                mIsConfirm = false;
                boolean result = mMarkYwyView.setScrore(score);
                if (result) {
                    mMarkYwyView.invalidate();
                }
                // mSores must already hold an entry for every subitem. refreshData fills it with
                // "-1" or with the stored scores.
                mSores.set(subItemIndex, score);


                // Auto commit only applies to fresh tasks, never to review, 回评 or stored tasks.
                if (isAutoCommit && !isReview && !isHuiPing && !isBufferTaskBean) {
                    if (subItemIndex < mData.getSubitem().size()) {
                        mIsConfirm = true;
                        mMarkYwyView.clearScoreLabelByIndex(subItemIndex);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isCommitComplete = true;
                                clickConfirm(true);
                            }
                        }, 200);
                    } else {
                        return;
                    }
                } else {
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
                        }, 200);
                    }
                }
                // No confirm was scheduled, so clicks are re-enabled at once.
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

        // The first bitmap stored for a URL is kept. Later ones for the same key are dropped.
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
                // false lets a running download finish. The task then skips onPostExecute and
                // stays in taskCollection.
                task.cancel(false);
            }
        }
    }

    public String getSumScore() {
        // Starts at "0", and is "0" when there is no view.
        String total = "0";
        if (mMarkYwyView != null) {
            for (String mark : mMarkYwyView.getScores()) {
                total = BigDecimalUtils.add(total, mark);
            }
        }
        return total;
    }

    /**
     * Returns the cached bitmap, or else downloads on the calling thread without caching it. Null
     * if both fail.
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
     * Fire-and-forget prefetch. It is tracked in taskCollection so cancelAllTasks can reach it.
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
        mYJCountYP.setText("已评: " + yipingCount);
        mYJCountWP.setText("未评: " + weipingCount);

        // Counters are refreshed even when there is no task left at taskIndex.
        if (taskIndex >= mTask.size()) {
            return;
        }

        canMark = false;
        mBitmaps = new ArrayList<>();
        mReactCoordinates = new ArrayList<>();
        mMarkYwyView.ReactIndex = 0;

        if(mEdt != null){
            mEdt.setText("");
            mEdt.setVisibility(View.GONE);

        }
        if (mTask.size() == 0) {
            mMarkYwyView.clear();
            ToastUtils.showText(mActivitySelf, "没有任务了");
            return;
        }
        if (mData == null) {
            return;
        }
        mSubitem = mData.getSubitem();
        getMarks(mData, subItemIndex);
        mScrollView.scrollTo(0, 0);
        mScale = 1;

        mSoresDirectitionX = new ArrayList<>();
        mSoresDirectitionY = new ArrayList<>();

        // Each ";" entry of filename has comma fields. The last two end in "_<n>": the
        // second-to-last gives the image width, the last the height. Scale is view width over
        // image width, e.g. 1080 / 720 = 1.5. With several entries the last one wins.
        String[] itemImage = filename.split(";");
        final String[] itemImageCopy = itemImage;
        String[] message;
        if (mVertion_type == 1) {
            for (int i = 0; i < itemImage.length; i++) {
                message = itemImage[i].split(",");

                Integer Y = Integer.parseInt(message[message.length - 1].split("_")[1]);
                int X = Integer.parseInt(message[message.length - 2].split("_")[1]);
                ScreecWidth = mMarkYwyView.getViewWidth();
                mScale = (float) ScreecWidth / X;
            }
        }
        if (mTask.get(taskIndex) instanceof BufferBean.DataBean.BufferTaskBean) {


            BufferBean.DataBean.BufferTaskBean currenTuTask = (BufferBean.DataBean.BufferTaskBean) mTask.get(index);
            String subitemmark = currenTuTask.getSubitemmark();
            // subitemmark holds "<id>:<score>" pairs separated by ";". Scores are stored in Float
            // form, so "3" becomes "3.0".
            String[] subitemmarks = subitemmark.split(";");
            List<String> scorelistsComplete = new ArrayList<>();
            mSores = new ArrayList<>();
            int totalNum = 0;
            for (int i = 0; i < subitemmarks.length; i++) {
                String[] mMaexmark = subitemmarks[i].split(":");

                Float score = Float.valueOf(mMaexmark[1]);
                scorelistsComplete.add(score + "");
                mSores.add(score + "");
                // totalNum is an int, so each step drops the fraction: 1.5 and 1.5 give 1, then 2.
                totalNum = (int) (totalNum + score);

            }
            mMarkYwyView.setScores(scorelistsComplete);
            String detail = currenTuTask.getDetail();
            Logger.e("标记：" + detail);
            // Each "{" record starts with its type digit. 2 holds four coordinates, 3 a point, 4 a
            // point and text, 1 a subitem id, point and score text. Coordinates are scaled to the
            // view, and the last field loses its final closing character.
            String[] details = detail.split("\\{");
            mLabels = new ArrayList<>();
            for (int i = 0; i < details.length; i++) {
                if (details[i].length() > 0) {
                    if (details[i].charAt(0) == '2') {
                        String[] videoPoit = details[i].split(",");
                        if (videoPoit.length >= 5) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(2, (int) (Float.parseFloat(videoPoit[1]) * mScale), (int) ((Float.parseFloat(videoPoit[2])) * mScale), (int) ((Float.parseFloat(videoPoit[3])) * mScale), (int) ((Float.parseFloat(videoPoit[4].substring(0, videoPoit[4].length() - 1))) * mScale), ""

                            );
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '3') {
                        String[] videomark_percent = details[i].split(",");
                        if (videomark_percent.length >= 3) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(3, (int) (Float.parseFloat(videomark_percent[1]) * mScale), (int) (Float.parseFloat(videomark_percent[2].substring(0, videomark_percent[2].length() - 1)) * mScale), 0, 0, "");
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '4') {
                        String[] videoText = details[i].split(",");
                        if (videoText.length >= 4) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(4, (int) (Float.parseFloat(videoText[1]) * mScale), (int) ((Float.parseFloat(videoText[2])) * mScale), 0, 0, videoText[3].substring(0, videoText[3].length() - 1));
                            mLabels.add(labelBean);

                        }
                    } else if (details[i].charAt(0) == '1') {
                        String[] videScrore = details[i].split(",");
                        if (videScrore.length >= 5) {
                            MarkYwyView.LabelBean labelBean = new MarkYwyView.LabelBean(1, (int) (Float.parseFloat(videScrore[2]) * mScale), (int) ((Float.parseFloat(videScrore[3])) * mScale), 0, 0, videScrore[4].substring(0, videScrore[4].length() - 1));
                            for (int a = 0; a < mSubitem.size(); a++) {
                                if (mSubitem.get(a).getSubitemid().equals(videScrore[1])) {
                                    labelBean.itemIndex = a;
                                }
                            }
                            // A score label sitting at the default spot ltx + 10 (the same offset
                            // as mSoresDirectitionX) is not kept; only moved score labels become
                            // labels. The comparison uses unscaled coordinates.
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
            mTotal.setText(totalNum + "");
            mBtCommit.setVisibility(View.VISIBLE);
        } else {
            isBufferTaskBean = false;
            if(isAutoCommit){
                mBtCommit.setVisibility(View.GONE);

            }else {
                mBtCommit.setVisibility(View.VISIBLE);
            }

        }
        // index + 1 hands the following task to the cache step while this one is shown.
        addToCacheByTaskIndex(url, filename, index + 1);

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
        // image posts message 2 to mHandler.
        new Thread(new Runnable() {
            int i = 0;
            List<String> urls = new ArrayList<>();

            @Override
            public void run() {


                if (mVertion_type == 1) {

                    String[] imagepaths = imagepath.split(";");
                    PhotoNum = itemImageCopy.length;

                    i = 0;
                    String finalUrlTotal = "";

                    while (i < itemImageCopy.length) {
                        // Only the first character is read, so it must be a single digit indexing
                        // into imagepaths. If it is out of range, the previous base URL is reused.
                        int num = Integer.parseInt(itemImageCopy[i].substring(0, 1));
                        if (imagepaths.length > num) {
                            finalUrlTotal = url + imagepaths[num];
                        }
                        if (urls != null) {
                            int j;
                            // Keeps order and drops duplicates, so the position in urls matches
                            // the position in mBitmaps.
                            if (urls.size() > 0) {

                                // 将url和传进来的url进行比较
                                for (j = 0; j < urls.size(); j++) {
                                    if (urls.get(j).equals((finalUrlTotal + itemImageCopy[i]))) {
                                        break;
                                    }
                                }

                                if (j == urls.size()) {
                                    // 说明集合中不包含
                                    urls.add((finalUrlTotal + itemImageCopy[i]));
                                }
                            } else {
                                urls.add((finalUrlTotal + itemImageCopy[i]));
                            }
                        }


                        i++;
                    }

                    for (int j = 0; j < urls.size(); j++) {
                        Bitmap bitmap = loadBitmaps(urls.get(j));
                        if (bitmap != null) {
                            addBitmapToMemoryCache(urls.get(j), bitmap);

                            if (mBitmaps.size() <= j) {
                                mBitmaps.add(bitmap);
                            } else {
                                mBitmaps.set(j, bitmap);
                            }
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);

                        }
                    }

                }
            }
        }).start();
        // For fresh tasks every subitem starts at "-1" (unscored) and old labels are cleared.
        if (!isBufferTaskBean) {
            mSores = new ArrayList<>();
            for (int i = 0; i < mSubitem.size(); i++) {
                mSores.add(i, "-1");
            }

            List<String> scorelistsComplete = new ArrayList<>();
            for (int i = 0; i < mSubitem.size(); i++) {
                scorelistsComplete.add("-1");
            }
            mMarkYwyView.setScores(scorelistsComplete);
            mMarkYwyView.setLabelBeans(new ArrayList<MarkYwyView.LabelBean>());
        }



        if (mSubitem.size() > subItemIndex) {
            mSubitemTv.setText(mSubitem.get(subItemIndex).getSubitemname());
        }

        for (int i = 0; i < mSubitem.size(); i++) {
            MarkBean.DataBean.SubitemBean mSubitemBean = mSubitem.get(i);
            // Frames are scaled to the view, while score positions below stay in image coordinates
            // offset by (10, 25).
            MarkYwyView.ReactCoordinates reactCoordinate = new MarkYwyView.ReactCoordinates(mSubitemBean.getLtx() * mScale, mSubitemBean.getLty() * mScale, mSubitemBean.getRbx() * mScale, mSubitemBean.getRby() * mScale);
            Logger.e("框的信息：" + mSubitemBean.getLtx() * mScale + "       " + mSubitemBean.getLty() * mScale + "       " + mSubitemBean.getRbx() * mScale + "        " + mSubitemBean.getRby() * mScale);
            mSoresDirectitionX.add((int) (mSubitemBean.getLtx() + 10));
            mSoresDirectitionY.add((int) (mSubitemBean.getLty() + 25));
            mReactCoordinates.add(reactCoordinate);
        }
        mMarkYwyView.setReactCoordinates(mReactCoordinates);
        mHeights = mMarkYwyView.getHeights();

    }

    /**
     * Blocks on the network, so never call it on the main thread. Returns null for a malformed
     * URL, an IO error or data BitmapFactory cannot decode.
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


}
