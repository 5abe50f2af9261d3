package com.allelia.app.mark.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The paper-info popup at the top of the marking screen.
 */
public class MyPopTop extends PopupWindow {

    public MyPopTop(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
