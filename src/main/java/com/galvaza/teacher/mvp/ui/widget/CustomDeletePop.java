/*
 * Popup anchored to another view that shows the delete layout. It reports a tap on the delete item
 * through a listener the caller sets.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.galvaza.teacher.R;

public class CustomDeletePop extends AttachPopupView {

    public interface OnDeleteClickListener{
        void onDeleteClick();
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public CustomDeletePop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_delete_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The click handler is attached in onCreate, after super.onCreate, so the popup's content
        // already holds tv_delete.
        findViewById(R.id.tv_delete).setOnClickListener((View v) ->{
            // Without a listener the tap does nothing and the popup stays open. With one, the
            // callback runs first and then the popup closes.
            if(mOnDeleteClickListener != null){
                //回调删除接口
                mOnDeleteClickListener.onDeleteClick();
                dismiss();
            }
        });
    }
}
