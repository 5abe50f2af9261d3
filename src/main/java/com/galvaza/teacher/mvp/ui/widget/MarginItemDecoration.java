/*
 * Spaces RecyclerView items with equal left and right margins and a vertical margin below each
 * item. Only the first item also gets a top margin, so gaps between items are not doubled. Margins
 * are given in dp and converted to pixels once.
 */
package com.galvaza.teacher.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class MarginItemDecoration extends RecyclerView.ItemDecoration{
    private int mHorMargin;
    private int mVerMargin;

    public MarginItemDecoration(Context context, int dpValue) {
        mHorMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue, context.getResources().getDisplayMetrics());
        // One dp value serves both directions.
        mVerMargin = mHorMargin;
    }

    public MarginItemDecoration(Context context,int horDpValue,int verDpValue){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mHorMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,horDpValue, dm);
        mVerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,verDpValue, dm);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example with 8dp at density 2.0: the first item gets 16px on all four sides, and every
        // later item gets 16px left, right and bottom with nothing on top. A view with position -1
        // takes the later-item branch.
        if(parent.getChildAdapterPosition(view) == 0){  //第一个
            outRect.set(mHorMargin,mVerMargin,mHorMargin,mVerMargin);
        }else {                 //其他
            outRect.set(mHorMargin,0,mHorMargin,mVerMargin);
        }
    }
}
