/*
 * Binds project entries to rows of the project layout through the shared BaseAdapter. convert
 * writes each entry's project name into one text view, and getLayoutId returns that layout for
 * every view type.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.LoginYwyBean;
import com.allelia.app.mark.recycleview.BaseAdapter;
import com.allelia.app.mark.recycleview.BaseRecycleHolder;

import java.util.List;

public class ProjectAdapter extends BaseAdapter<LoginYwyBean.ProjectListEntity> {
    public ProjectAdapter(Context context, List<LoginYwyBean.ProjectListEntity> data) {
        super(context, data);
    }

    @Override
    public void convert(BaseRecycleHolder holder, LoginYwyBean.ProjectListEntity projectEntity, int position) {
        holder.setText(R.id.subject_tv,projectEntity.getPROJECTNAME());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.project;
    }
}
