// Stand-in for XPopup (com.lxj.xpopup) AttachPopupView: a popup shown next to an anchor view, with the
// content of getImplLayoutId().
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends FrameLayout {
    private PopupWindow mPopupWindow;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Called once, after the content is inflated: look up its views here.
     */
    protected void onCreate() {
    }

    /**
     * Shows the popup below the anchor.
     */
    public AttachPopupView show(View anchor) {
        if (mPopupWindow == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            mPopupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
