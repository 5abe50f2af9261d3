/*
 * Feeds a ListView with buffered task rows. Each row shows a 1-based row number, the entity's
 * encryptid and its marksum. Rows are recycled through convertView, and a ViewHolder is stored in
 * each view's tag, so view lookups run only when a row is first inflated.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.BufferBean;

import java.util.List;

public class ReviewLvItemAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, and must be non-null because getCount and getItem call it
     * directly.
     */
    private List<BufferBean.DataBean.BufferTaskBean> mEntities;
    private Context context;
    private LayoutInflater layoutInflater;

    public ReviewLvItemAdapter(Context context, List<BufferBean.DataBean.BufferTaskBean> list) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        mEntities = list;

    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public BufferBean.DataBean.BufferTaskBean getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they don't stay with an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.review_lv_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void initializeViews(BufferBean.DataBean.BufferTaskBean entity, ViewHolder holder, int position) {
        // position + 1 makes the first row read 1. Concatenating with "" is needed because
        // setText(int) would treat a bare int as a string resource id.
        holder.tvIdnum.setText((position + 1) + "");
        holder.tvSecret.setText(entity.getEncryptid() + "");
        holder.tvScore.setText(entity.getMarksum() + "");
    }

    protected class ViewHolder {

        private TextView tvIdnum;
        private TextView tvSecret;
        private TextView tvScore;

        public ViewHolder(View view) {
            tvIdnum = (TextView) view.findViewById(R.id.tv_idnum);
            tvSecret = view.findViewById(R.id.tv_secret);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }


}
