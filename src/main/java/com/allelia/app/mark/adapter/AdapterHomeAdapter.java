/*
 * Lists ShouyeBean.DataBean items in a ListView-style BaseAdapter, one row per item, with the
 * item's project name put into home_item_name. A row is inflated from item_home_adapter only when
 * no convertView is passed back, so rows are reused while scrolling. The list is held as given,
 * not copied, so changes to it show once the owner calls notifyDataSetChanged.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.ShouyeBean;

import java.util.List;

/**
 * The home items of MyPopButtom, one project name per row.
 */
public class AdapterHomeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ShouyeBean.DataBean> mList;

    public AdapterHomeAdapter(Context context, List<ShouyeBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws no rows and never calls getItem on it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShouyeBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.home_item_name)).setText(getItem(position).getProjectname());
        return convertView;
    }
}
