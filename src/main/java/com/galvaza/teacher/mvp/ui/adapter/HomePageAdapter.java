/*
 * Drives the home-screen list, where each PaperEntity's paper state decides how its row looks.
 * getItemViewType returns that state, and the base adapter passes it to getLayoutId to pick the
 * layout to inflate and to getHolder to wrap the inflated view. Both switches group the states the
 * same way, so each state gets a holder written for its layout; a state added to one switch but
 * not the other would pair a layout with the wrong holder.
 */
package com.galvaza.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.model.entity.PaperEntity;
import com.galvaza.teacher.mvp.ui.holder.HomeCheckHolder;
import com.galvaza.teacher.mvp.ui.holder.HomeEmptyHolder;
import com.galvaza.teacher.mvp.ui.holder.HomeHeadHolder;
import com.galvaza.teacher.mvp.ui.holder.HomePendingHolder;
import com.galvaza.teacher.mvp.ui.holder.HomeProgressHolder;
import com.galvaza.teacher.mvp.ui.holder.HomePublishHolder;
import com.galvaza.teacher.mvp.ui.holder.HomeScanHolder;
import com.galvaza.teacher.mvp.ui.holder.HomeScoreHolder;

import java.util.List;

/**
 * 首页
 */
public class HomePageAdapter extends DefaultAdapter<PaperEntity> {


    public HomePageAdapter(List<PaperEntity> paperEntities) {
        super(paperEntities);
    }


    /**
     * State -1 gets the head holder, which alone receives the whole backing list. States 2 to 5
     * share the scan holder and states 6 to 7 share the check holder. State 0 and any unlisted
     * value fall to the empty holder.
     */
    @Override
    public BaseHolder<PaperEntity> getHolder(View v, int viewType) {
        BaseHolder<PaperEntity> viewHolder = null;
        switch (viewType) {
            case -1:
                viewHolder = new HomeHeadHolder(v, mInfos);
                break;
            case 1:
                viewHolder = new HomePendingHolder(v);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                viewHolder = new HomeScanHolder(v);
                break;
            case 6:
            case 7:
                viewHolder = new HomeCheckHolder(v);
                break;
            case 8:
                viewHolder = new HomePublishHolder(v);
                break;
            case 9:
                viewHolder = new HomeProgressHolder(v);
                break;
            case 10:
                viewHolder = new HomeScoreHolder(v);
                break;
            default:
                viewHolder = new HomeEmptyHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside the list. For example, a paper with state 4 yields view
        // type 4, so its row is inflated from item_home_scan and bound by HomeScanHolder.
        return mInfos.get(position).getPaperState();
    }

    @Override
    public int getLayoutId(int viewType) {
        // The initial 0 is always replaced, because the default branch covers every value not
        // listed.
        int layoutId = 0;
        switch (viewType) {
            case -1:
                layoutId = R.layout.layout_home_head_view;
                break;
            case 1:
                layoutId = R.layout.item_home_pending;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                layoutId = R.layout.item_home_scan;
                break;
            case 6:
            case 7:
                layoutId = R.layout.item_home_check;
                break;
            case 8:
                layoutId = R.layout.item_home_publish;
                break;
            case 9:
                layoutId = R.layout.item_home_progress;
                break;
            case 10:
                layoutId = R.layout.item_home_score_list;
                break;
            default:
                layoutId = R.layout.item_home_empty;
                break;
        }
        return layoutId;
    }


}
