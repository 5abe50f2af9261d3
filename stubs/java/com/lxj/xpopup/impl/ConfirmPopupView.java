// Stand-in for XPopup (com.lxj.xpopup) ConfirmPopupView: a modal dialog with a title, a content text and
// Cancel/Confirm buttons in the primary colour; Confirm dismisses it and runs the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog mDialog;
    private final OnConfirmListener mConfirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
    }

    public ConfirmPopupView show() {
        mDialog.show();
        Button confirm = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirm.setTextColor(XPopup.getPrimaryColor());
        // Dismisses before running the listener, whereas XPopup runs the listener first and then
        // dismisses.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(XPopup.getPrimaryColor());
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
