/*
 * Lists RoleEntity rows with one row type: every position is inflated from item_personal_progress
 * and bound by a PersonalProgressHolder, ignoring the view type.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;
import com.galvaza.teacher.mvp.ui.holder.PersonalProgressHolder;

import java.util.List;

public class PersonalProgressAdapter extends DefaultAdapter<RoleEntity> {

    /**
     * Keeps no state beyond the list handed to the base adapter.
     */
    public PersonalProgressAdapter(List<RoleEntity> roleEntities) {
        super(roleEntities);
    }

    @Override
    public BaseHolder<RoleEntity> getHolder(View v, int viewType) {
        return new PersonalProgressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_personal_progress;
    }
}
