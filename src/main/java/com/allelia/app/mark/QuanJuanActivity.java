/*
 * Shows scanned exam pages as full-screen images: depending on the "read_type" extra, it asks the
 * server for the whole set, the question paper or the answer sheet. The chosen request returns a
 * list of image paths. Each path becomes a URL according to the version type stored in
 * preferences, and each image is downloaded into a Bitmap on a worker thread. The list is then
 * passed to the QuanpingView on the UI thread. The loading dialog opened in onCreate is closed in
 * the error, empty-list, generic-failure and success branches. initView must run before any
 * request, because it fills the ids the request body uses.
 */
package com.allelia.app.mark;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.http.CallbackImple;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.AnswerBean;
import com.allelia.app.mark.model.PaperBean;
import com.allelia.app.mark.model.QuanJuanBean;
import com.allelia.app.mark.utils.ExceptionHandle;
import com.allelia.app.mark.utils.SharedPrefrencesUtil;
import com.allelia.app.mark.utils.ToastUtils;
import com.allelia.app.mark.view.CustomDialogOnlyYes;
import com.allelia.app.mark.view.QuanpingView;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QuanJuanActivity extends BaseActivity {


    /**
     * 全卷，试卷，答案
     */
    public static final int ALL=0;
    public static final int PAPER=1;
    /**
     * These values are what callers put in the "read_type" extra, and onCreate compares against
     * them to pick which request to send.
     */
    public static final int ANSWER=2;


    /**
     * Receives the decoded page images through setBitmaps once downloading finishes.
     */
    private QuanpingView mLv;
    private TextView mTv_back;
    private String mProjectid;
    private String mPaperid;
    private String mTeacherId;
    /**
     * Taken from the "imagepath" extra and only sent in the whole-set request built by
     * initQuanJuan.
     */
    private String mImagepath;
    private int mRead_type;
    private Context mContent;
    private Dialog loadDialog;
    /**
     * Read once in onCreate, with 0 when nothing is stored. It decides how each returned path is
     * turned into a download URL; a value matching none of the checked version types produces no
     * images.
     */
    private int mVertion_type;
    /**
     * Replaced wholesale by the paper and answer worker threads, then read inside runOnUiThread,
     * so the UI only sees a fully built list.
     */
    private List<Bitmap> mMBitmaps=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_juan);
        mContent=this;
        showLoading();
        mVertion_type = (int) SharedPrefrencesUtil.getData(this, "usermark", "vertion_type", 0);
        // A missing extra falls back to ALL, so the whole-set request is made.
        mRead_type = getIntent().getIntExtra("read_type", ALL);
        initView();
        if (mRead_type==ALL){
            initQuanJuan();
        }else if (mRead_type==PAPER){
            initPaper();
        }else if (mRead_type==ANSWER){
            initAnswer();
        }
    }

    private void initView() {
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mLv = (QuanpingView) findViewById(R.id.lv);
        // The teacher id comes from the "usermark" preferences, not from the intent, and is sent
        // in every request body.
        mTeacherId = (String) SharedPrefrencesUtil.getData(this, "usermark", "teacherid", "");
        if (getIntent() != null) {
            mProjectid = getIntent().getStringExtra("projectid");
            mPaperid = getIntent().getStringExtra("paperid");
            mImagepath=getIntent().getStringExtra("imagepath");
        }
        mTv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取试卷
     */
    private void initPaper() {
        // The JSON body mixes preference values (projectid, lsh) with the paper id from the
        // intent; a JSONException is only printed, so the request still goes out with whatever
        // keys were added.
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", SharedPrefrencesUtil.getData(this, "usermark", "projectid", ""));
            json.put("paperid", mPaperid);
            json.put("teacherid", mTeacherId);
            json.put("lsh",SharedPrefrencesUtil.getData(mContent,"usermark","lsh",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent asynchronously; the callbacks below end the loading state either
        // directly or after the download thread finishes.
        HttpUtil.getInstance().getApiInterfaceTo().getPaperimage(json.toString())
                .enqueue(new CallbackImple<PaperBean>() {
                    @Override
                    public void onError(Call<PaperBean> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showText(QuanJuanActivity.this, ExceptionHandle.handleException(t).message);

                    }

                    @Override
                    public void onSuccess(Call<PaperBean> call, final PaperBean response) throws JSONException {
                        // A flag of "1" means the server returned data; any other flag falls to
                        // the else branch.
                        if (response.getFlag().equals("1")) {
                            final List<String> examinationPaper = response.getData().getExaminationPaper();
                            // With a null or empty list no thread is started: the dialog closes
                            // and a no-data toast is shown.
                            if (examinationPaper == null || examinationPaper.size() == 0) {
                                hideLoading();
                                ToastUtils.showText(mContent, "暂无数据");
                                return;
                            }
                            // The downloads run on a new thread because returnBitmap does blocking
                            // network I/O, which Android does not allow on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mMBitmaps=getBitmapsByFullimages(response.getData().getExaminationPaper());
                                    // Handing the result back through runOnUiThread is required
                                    // because views may only be touched on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            mLv.setBitmaps(mMBitmaps);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // A "0" flag whose message contains the logged-in-elsewhere text opens
                            // the re-login dialog; every other failure closes the loading dialog
                            // and shows a generic failure toast.
                            if (response != null && response.getFlag().equals("0")
                                    && response.getMsg().contains("其他地方登录")) {
                                showResetLogin(response.getMsg());
                            } else {
                                hideLoading();
                                ToastUtils.showText(mContent, "操作失败");
                            }
                        }
                    }
                });
    }

    /**
     * 获取答案
     */
    private void initAnswer() {
        // Same body as initPaper; only the endpoint and the response list, getAnswer, differ.
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", SharedPrefrencesUtil.getData(this, "usermark", "projectid", ""));
            json.put("paperid", mPaperid);
            json.put("teacherid", mTeacherId);
            json.put("lsh",SharedPrefrencesUtil.getData(mContent,"usermark","lsh",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().getAnswerimage(json.toString())
                .enqueue(new CallbackImple<AnswerBean>() {
                    @Override
                    public void onError(Call<AnswerBean> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showText(QuanJuanActivity.this, ExceptionHandle.handleException(t).message);

                    }

                    @Override
                    public void onSuccess(Call<AnswerBean> call, final AnswerBean response) throws JSONException {
                        if (response.getFlag().equals("1")) {
                            final List<String> answers= response.getData().getAnswer();
                            // An empty answer list ends the same way as an empty paper list, with
                            // no download thread.
                            if (answers == null || answers.size() == 0) {
                                hideLoading();
                                ToastUtils.showText(mContent, "暂无数据");
                                return;
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mMBitmaps=getBitmapsByFullimages(response.getData().getAnswer());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            mLv.setBitmaps(mMBitmaps);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            if (response != null && response.getFlag().equals("0")
                                    && response.getMsg().contains("其他地方登录")) {
                                showResetLogin(response.getMsg());
                            } else {
                                hideLoading();
                                ToastUtils.showText(mContent, "操作失败");
                            }
                        }
                    }
                });
    }

    private List<Bitmap> getBitmapsByFullimages(List<String> fullimage){
        List<Bitmap> mBitmaps=new ArrayList<>();
        for (int i = 0; i < fullimage.size(); i++) {
            Logger.e(fullimage.toString());
            if (mVertion_type == FirstActivity.VERTIONTYPE_XINEPING) {
                // The base URL is re-read from preferences for every page; the suffix test is
                // case-insensitive, so "/School" is also cut, since the cut is done by length.
                String baseUrl = (String) SharedPrefrencesUtil.getData(this, "usermark", "content", "");
                if (baseUrl.toString().toLowerCase().endsWith("/school")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - "/school".length());
                }
                if (fullimage.get(i) != null) {
                    mBitmaps.add(returnBitmap(baseUrl + fullimage.get(i)));
                }
            } else if (mVertion_type == FirstActivity.VERTIONTYPE_YUNPINGTAI || mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN) {
                if (fullimage.get(i) != null) {
                    mBitmaps.add(returnBitmap(fullimage.get(i)));
                }
            } else if (mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN1_0) {
                String baseUrl = (String) SharedPrefrencesUtil.getData(this, "usermark", "content", "");
                if (baseUrl.toString().toLowerCase().endsWith("/cloud")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - "/cloud".length());
                } else if (baseUrl.toString().toLowerCase().endsWith("/cloud/")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - "/cloud/".length());
                }
                if (fullimage.get(i) != null) {
                    mBitmaps.add(returnBitmap(baseUrl + fullimage.get(i)));
                }
            }
        }
        return mBitmaps;
    }

    /**
     * 获取整套试卷
     */
    private void initQuanJuan() {
        // Requests the whole set of images; unlike the other two requests it also sends imagepath,
        // and it repeats the URL-building rules of getBitmapsByFullimages inside its own thread.
        JSONObject json = new JSONObject();
        try {
            json.put("projectid", SharedPrefrencesUtil.getData(this, "usermark", "projectid", ""));
            json.put("paperid", mPaperid);
            json.put("teacherid", mTeacherId);
            json.put("imagepath",mImagepath);
            json.put("lsh",SharedPrefrencesUtil.getData(mContent,"usermark","lsh",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().getApiInterfaceTo().getFullimage(json.toString())
                .enqueue(new CallbackImple<QuanJuanBean>() {
                    // This field belongs to the callback object, so the whole-set images are
                    // stored here rather than in the activity's mMBitmaps.
                    private List<Bitmap> mMBitmaps;

                    @Override
                    public void onError(Call<QuanJuanBean> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showText(QuanJuanActivity.this, ExceptionHandle.handleException(t).message);
                    }

                    @Override
                    public void onSuccess(Call<QuanJuanBean> call, final QuanJuanBean response) throws JSONException {
                        if (response.getFlag().equals("1")) {
                            final List<String> fullimage = response.getData().getFullimage();
                            if (fullimage == null || fullimage.size() == 0) {
                                hideLoading();
                                ToastUtils.showText(mContent, "暂无数据");
                                return;
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // A fresh list is made on the worker thread, and the runnable
                                    // below reads it only after the loop has finished.
                                    mMBitmaps = new ArrayList<>();
                                    final List<String> fullimage = response.getData().getFullimage();
                                    for (int i = 0; i < fullimage.size(); i++) {
                                        Logger.e(fullimage.toString());
                                        // Same per-type URL rules as getBitmapsByFullimages: the
                                        // XINEPING type strips "/school" from the stored content,
                                        // YUNPINGTAI and DAXUEBAN use the path as-is, and
                                        // DAXUEBAN1_0 strips "/cloud" or "/cloud/".
                                        if (mVertion_type == FirstActivity.VERTIONTYPE_XINEPING) {
                                            String baseUrl = (String) SharedPrefrencesUtil.getData(QuanJuanActivity.this, "usermark", "content", "");
                                            if (baseUrl.toString().toLowerCase().endsWith("/school")) {
                                                baseUrl = baseUrl.substring(0, baseUrl.length() - "/school".length());
                                            }
                                            if (fullimage.get(i) != null) {
                                                mMBitmaps.add(returnBitmap(baseUrl + fullimage.get(i)));
                                            }
                                        } else if (mVertion_type == FirstActivity.VERTIONTYPE_YUNPINGTAI || mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN) {
                                            if (fullimage.get(i) != null) {
                                                mMBitmaps.add(returnBitmap(fullimage.get(i)));
                                            }
                                        } else if (mVertion_type == FirstActivity.VERTIONTYPE_DAXUEBAN1_0) {
                                            String baseUrl = (String) SharedPrefrencesUtil.getData(QuanJuanActivity.this, "usermark", "content", "");
                                            if (baseUrl.toString().toLowerCase().endsWith("/cloud")) {
                                                baseUrl = baseUrl.substring(0, baseUrl.length() - "/cloud".length());
                                            } else if (baseUrl.toString().toLowerCase().endsWith("/cloud/")) {
                                                baseUrl = baseUrl.substring(0, baseUrl.length() - "/cloud/".length());
                                            }
                                            if (fullimage.get(i) != null) {
                                                mMBitmaps.add(returnBitmap(baseUrl + fullimage.get(i)));
                                            }
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            mLv.setBitmaps(mMBitmaps);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // Same outcome split as the other requests: logged in elsewhere leads
                            // to the re-login dialog, and anything else leads to a generic failure
                            // toast.
                            if (response != null && response.getFlag().equals("0")
                                    && response.getMsg().contains("其他地方登录")) {
                                showResetLogin(response.getMsg());
                            } else {
                                hideLoading();
                                ToastUtils.showText(mContent, "操作失败");
                            }
                        }
                    }
                });
    }

    /**
     * Shows the server message with a single confirm button; confirming opens LoginYWYActivity and
     * finishes this screen, so the user cannot go back to the image view.
     */
    public void showResetLogin(String msg) {
        CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(QuanJuanActivity.this, LoginYWYActivity.class));
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 返回获取试卷Intent
     */
    public static Intent getQuanJuanIntent(Context context, String mProjectId, String mPaperId, String mTeacherId, int Type) {
        Intent intent = new Intent(context, QuanJuanActivity.class);
        intent.putExtra("projectid", mProjectId);
        intent.putExtra("paperid", mPaperId);
        intent.putExtra("tacherid", mTeacherId);
        intent.putExtra("read_type", Type);
        return intent;
    }

    /**
     * convert url to Bitmap
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL, such as a relative path joined with an empty base URL, stops here
            // with null and no connection is opened.
            return bitmap;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream reads the whole response body; a non-image body yields null rather than
            // an exception.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
