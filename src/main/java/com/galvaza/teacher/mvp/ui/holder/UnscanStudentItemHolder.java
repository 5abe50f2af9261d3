/*
 * Holds the three text views of one inner student row; setData changes none of them, so each row
 * keeps its layout's text.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;

public class UnscanStudentItemHolder extends BaseHolder<String> {
    TextView mTvNum;
    TextView mTvName;
    TextView mTvClass;


    public UnscanStudentItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(String data, int position) {
    }

}
