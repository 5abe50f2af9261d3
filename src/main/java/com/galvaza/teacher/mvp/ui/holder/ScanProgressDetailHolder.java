/*
 * Holds a String-typed row whose setData changes nothing, so the item view keeps whatever it
 * shows.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;

import com.jess.arms.base.BaseHolder;

public class ScanProgressDetailHolder extends BaseHolder<String> {


    public ScanProgressDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {

    }

}
