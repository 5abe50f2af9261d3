/*
 * Binds role entries to rows of the hero layout through the shared BaseAdapter. For each entry,
 * convert writes the paper name, mark role name and item name into three text views, and
 * getLayoutId returns the same layout for every view type.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.RoleBean;
import com.allelia.app.mark.recycleview.BaseAdapter;
import com.allelia.app.mark.recycleview.BaseRecycleHolder;

import java.util.List;

public class HeroAdapter extends BaseAdapter<RoleBean.DataEntity.PaperroleEntity> {

    public HeroAdapter(Context context, List<RoleBean.DataEntity.PaperroleEntity> data) {
        super(context, data);
    }

    @Override
    public void convert(BaseRecycleHolder holder, RoleBean.DataEntity.PaperroleEntity paperroleEntity, int position) {
        holder.setText(R.id.subject_tv,paperroleEntity.getPapername());
        holder.setText(R.id.person_tv,paperroleEntity.getMarkrolename());
        holder.setText(R.id.item_tv,paperroleEntity.getItemname());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.hero;
    }
}
