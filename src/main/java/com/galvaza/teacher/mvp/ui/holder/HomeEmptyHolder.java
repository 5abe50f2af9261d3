/*
 * Placeholder row holder for the home list that binds nothing. setData ignores its data and
 * position, so the row shows only its static layout.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;

public class HomeEmptyHolder extends BaseHolder<PaperEntity> {

    public HomeEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PaperEntity data, int position) {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
