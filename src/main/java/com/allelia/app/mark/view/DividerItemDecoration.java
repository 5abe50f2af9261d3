package com.allelia.app.mark.view;

import android.content.Context;

/**
 * A line between the rows of a list; orientation 1 is a vertical list.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
