/*
 * Supplies the check-detail list with a single row type: the base adapter inflates
 * item_check_detail for every position and binds each PaperRoleEntity through a CheckDetailHolder.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperRoleEntity;
import com.galvaza.teacher.mvp.ui.holder.CheckDetailHolder;

import java.util.List;

public class CheckDetailAdapter extends DefaultAdapter<PaperRoleEntity> {

    /**
     * The list passed in becomes the adapter's backing data; CheckDetailFragment gets this adapter
     * by injection.
     */
    public CheckDetailAdapter(List<PaperRoleEntity> paperRoleEntities) {
        super(paperRoleEntities);
    }

    @Override
    public BaseHolder<PaperRoleEntity> getHolder(View v, int viewType) {
        return new CheckDetailHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_check_detail;
    }


}
