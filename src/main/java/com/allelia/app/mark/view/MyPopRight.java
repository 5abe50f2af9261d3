package com.allelia.app.mark.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The settings menu popup at the right of the marking screen.
 */
public class MyPopRight extends PopupWindow {

    public MyPopRight(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
