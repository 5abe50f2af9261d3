/*
 * Home-list row for a pending paper that only shows its name. The single text view is set from the
 * paper name on each bind, and no clicks are wired.
 */
package com.galvaza.teacher.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;

public class HomePendingHolder extends BaseHolder<PaperEntity> {

    TextView mTvSubject;

    public HomePendingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PaperEntity data, int position) {
        mTvSubject.setText(data.getPaperName());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
