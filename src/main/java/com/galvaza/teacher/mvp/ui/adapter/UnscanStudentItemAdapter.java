/*
 * Shows a list of strings through DefaultAdapter. viewType is ignored, so every row gets the same
 * layout and the same holder type.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.holder.UnscanStudentItemHolder;

import java.util.List;

/**
 * Rows are plain strings, and each one uses UnscanStudentItemHolder with item_unscan_student.
 */
public class UnscanStudentItemAdapter extends DefaultAdapter<String> {

    public UnscanStudentItemAdapter(List<String> infos) {
        // The list is passed straight to DefaultAdapter, which holds it.
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // A new holder is made for each view the base adapter inflates from getLayoutId.
        return new UnscanStudentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_unscan_student;
    }
}
