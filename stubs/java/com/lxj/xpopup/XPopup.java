// Stand-in for XPopup (com.lxj.xpopup): builds popups; asConfirm gives a title/content dialog with
// Cancel and Confirm buttons.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    private static int sPrimaryColor = Color.parseColor("#121212");

    private XPopup() {
    }

    /**
     * The colour of the popups' action buttons.
     */
    public static void setPrimaryColor(int color) {
        sPrimaryColor = color;
    }

    public static int getPrimaryColor() {
        return sPrimaryColor;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return new ConfirmPopupView(context, title, content, confirmListener);
        }
    }
}
