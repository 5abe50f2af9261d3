/*
 * Gives RecyclerView items 15dp side and bottom margins. The item at adapter position 1 also gets
 * a negative top offset of 66dp, which pulls it up over the item above.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class HomeMarginItemDecoration extends RecyclerView.ItemDecoration{
    private int mDefaultMargin;
    private int mFirstHeight;

    public HomeMarginItemDecoration(Context context) {
        // Converts dp to pixels once. At density 2.0 the margin is 30px and the pull-up 132px.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mDefaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15, dm);
        mFirstHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,66, dm);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super leaves outRect at zero, so position 0, and a view with no adapter position (-1),
        // get no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildAdapterPosition(view) == 1){  //第一个
            outRect.set(mDefaultMargin,-mFirstHeight,mDefaultMargin,mDefaultMargin);
        }
        else if(parent.getChildAdapterPosition(view) > 1){  //其余的
            outRect.set(mDefaultMargin,0,mDefaultMargin,mDefaultMargin);
        }
    }
}
