/*
 * Shows a count heading and a nested vertical list for one row. The list contents are built from
 * the row position, not from the entity passed in. Each setData call makes a new adapter and
 * layout manager for the inner RecyclerView.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.UnscanStudentEntity;
import com.galvaza.teacher.mvp.ui.adapter.UnscanStudentItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnscanStudentHolder extends BaseHolder<UnscanStudentEntity> {
    LinearLayout mLlUnscan;
    LinearLayout mLlTitle;
    TextView mTvNum;
    TextView mTvSchool;
    RecyclerView mRlStudent;
    private Context context;

    UnscanStudentItemAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    public UnscanStudentHolder(Context context,View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void setData(UnscanStudentEntity data, int position) {
        // The count shown is the position itself, so position 3 shows (3人).
        mTvNum.setText("(" + position + "人)");

        List<String> mList = new ArrayList<>();
        // Builds one placeholder string per position step, so row 0 gets an empty list and row 2
        // gets two entries.
        for (int i = 0; i < position; i++) {
            mList.add("hahahha" + i);
        }
        // Both branches set visibility, so a recycled row never keeps the title state of its
        // earlier row.
        if(mList.size() == 0){
            mLlTitle.setVisibility(View.GONE);
        }
        else {
            mLlTitle.setVisibility(View.VISIBLE);
        }

        mAdapter = new UnscanStudentItemAdapter(mList);
        mRlStudent.setLayoutManager(new LinearLayoutManager(context));
        mRlStudent.setAdapter(mAdapter);

    }
}
