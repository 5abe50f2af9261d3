/*
 * Shows a side panel listing buffered tasks as soon as it is constructed, anchored to the right of
 * the activity window. The constructor inflates the list and back button, forwards list taps to
 * whatever OnItemClickListener is set later, fills the list with ten generated tasks through
 * initViews and then shows the window. setJiashuju replaces the list contents. setBackgroundAlpha
 * fades or restores the activity's window around the panel.
 */
package com.allelia.app.mark.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.allelia.app.mark.R;
import com.allelia.app.mark.adapter.ReviewLvItemAdapter;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPop extends PopupWindow {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private Button mReviewBtBack;
    private ListView mReviewLv;
    private List<BufferBean.DataBean.BufferTaskBean> jiashuju = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private ReviewLvItemAdapter mReviewLvItemAdapter;
    /**
     * The context must be an Activity, because showing the window casts it to reach the decor
     * view. Construction and display happen in one step, so there is no separate show call.
     */
    public MyPop(Context context) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        View popView = mLayoutInflater.inflate(R.layout.pop, null);

        //得到View
        mReviewLv = (ListView) popView.findViewById(R.id.review_lv);
        mReviewBtBack = (Button) popView.findViewById(R.id.review_bt_back);

        // This forwarding listener is installed once and reads onItemClickListener on every tap. A
        // listener set after construction therefore still receives taps, and with none set the
        // taps are ignored.
        mReviewLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(parent,view,position,id);
                }
            }
        });
        initViews();
        // After the content is set, the width becomes 2/5 of the screen width, with the int cast
        // applied before the arithmetic: 1080 gives 2160 / 5 = 432. The height is the full screen
        // height.
        this.setContentView(popView);
        //获取屏幕高宽
        this.setWidth(((int) ScreenUtils.getScreenWidth(mContext) * 2) / 5);
        this.setHeight((int) ScreenUtils.getScreenHeight(mContext));
        //设置可获取焦点
        this.setFocusable(true);
        //设置外部可触摸
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        this.setAnimationStyle(R.style.pop_anim);
        //设置位置: 挂在所在页面的窗口上
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * Replaces both the list and the adapter, so the ten tasks added by initViews are no longer
     * shown.
     */
    public void setJiashuju(List<BufferBean.DataBean.BufferTaskBean> jiashuju) {
        this.jiashuju = jiashuju;
        mReviewLvItemAdapter = new ReviewLvItemAdapter(mContext, jiashuju);
        mReviewLv.setAdapter(mReviewLvItemAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    private void initViews() {
        // Appends ten tasks with ids "0" to "9", a mark sum of 12.0 and an encryptid equal to the
        // index. Because jiashuju is not cleared first, a second call would append ten more.
        for (int i = 0; i < 10; i++) {
            BufferBean.DataBean.BufferTaskBean task = new BufferBean.DataBean.BufferTaskBean();
            task.setTaskid(""+i);
            task.setMarksum(12.0f);
            task.setEncryptid(i);
            jiashuju.add(task);
        }
        mReviewLvItemAdapter = new ReviewLvItemAdapter(mContext, jiashuju);
        mReviewLv.setAdapter(mReviewLvItemAdapter);

        mReviewBtBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses only while the panel is shown, so a repeated tap does nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }



    // 设置手机屏幕的透明度
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // The alpha applies to the activity's whole window. Exactly 1 clears FLAG_DIM_BEHIND, and
        // any other value, such as 0.5f, sets it before the attributes are written back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 移除背景遮盖
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
