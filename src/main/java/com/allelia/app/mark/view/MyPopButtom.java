/*
 * Shows a bottom sheet listing home-page entries over a translucent dark background. The
 * constructor inflates the list, binds an adapter over the given data and the caller's item
 * listener, and sets the size, focus and background. show() then anchors the sheet to the bottom
 * of the given view's window. setDataBeen swaps the data by installing a fresh adapter.
 */
package com.allelia.app.mark.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.allelia.app.mark.R;
import com.allelia.app.mark.adapter.AdapterHomeAdapter;
import com.allelia.app.mark.model.ShouyeBean;
import com.allelia.app.mark.utils.ScreenUtils;

import java.util.List;

public class MyPopButtom extends PopupWindow {

    private Context context;
    private View mView;
    private ListView homeReview;
    private List<ShouyeBean.DataBean> mDataBeen;
    /**
     * Holds only the first adapter. setDataBeen installs a new one without updating this field.
     */
    private final AdapterHomeAdapter mAdapterHomeAdapter;

    public MyPopButtom(Activity context, AdapterView.OnItemClickListener itemsOnClick, List<ShouyeBean.DataBean> mDataBeen) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.item_options, null);
        this.mDataBeen = mDataBeen;
        homeReview = (ListView) mView.findViewById(R.id.home_review);


        mAdapterHomeAdapter = new AdapterHomeAdapter(context, this.mDataBeen);
        homeReview.setAdapter(mAdapterHomeAdapter);


        // Positions passed to the caller's listener index the list being shown at the time of the
        // tap.
        homeReview.setOnItemClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight((int) (ScreenUtils.getScreenHeight(context)*0.485));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * The height was set to 48.5% of the screen height, truncated, so 1920 gives 931. The sheet
     * spans the full width and sits at the bottom of v's window with no offset.
     */
    public void show(View v) {
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    // 设置手机屏幕的透明度
    public void setBackgroundAlpha(Activity activity,float bgAlpha) {
        // Uses the same fade rule as MyPop: exactly 1 removes FLAG_DIM_BEHIND, and any other alpha
        // adds it.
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

    /**
     * The item listener set in the constructor stays attached to the ListView, so taps on the new
     * list still reach the caller.
     */
    public void setDataBeen(List<ShouyeBean.DataBean> mDataBeen) {
        this.mDataBeen = mDataBeen;
        homeReview.setAdapter(new AdapterHomeAdapter(context, this.mDataBeen));
    }
}
