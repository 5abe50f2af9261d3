/*
 * Shows UnscanStudentEntity rows, each inflated from item_unscan. It also keeps the Context given
 * at construction and hands it to every UnscanStudentHolder it creates.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.UnscanStudentEntity;
import com.galvaza.teacher.mvp.ui.holder.UnscanStudentHolder;

import java.util.List;

public class UnscanStudentAdapter extends DefaultAdapter<UnscanStudentEntity> {


    /**
     * Stored once in the constructor and shared by every holder that getHolder creates.
     */
    private Context context;

    public UnscanStudentAdapter(Context context, List<UnscanStudentEntity> infos) {
        super(infos);
        this.context = context;
    }


    @Override
    public BaseHolder<UnscanStudentEntity> getHolder(View v, int viewType) {
        return new UnscanStudentHolder(context, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_unscan;
    }
}
