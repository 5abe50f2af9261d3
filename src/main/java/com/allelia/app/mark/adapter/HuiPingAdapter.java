/*
 * Fills a ListView with buffered marking tasks, one row per entry showing its task id, encrypted
 * id and total mark. Rows are recycled: only when no convertView is supplied is a new view
 * inflated and its three text views cached in a ViewHolder set as the tag; otherwise that tag is
 * reused.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.BufferBean;

import java.util.List;

public class HuiPingAdapter extends BaseAdapter {
    Context ctx;
    List<BufferBean.DataBean.BufferTaskBean> mListBufferData;
    public HuiPingAdapter(List<BufferBean.DataBean.BufferTaskBean> mListBufferData, Context ctx) {
        this.mListBufferData = mListBufferData;
        this.ctx=ctx;
    }

    @Override
    public int getCount() {
        // The list is used exactly as passed to the constructor and must not be null.
        return mListBufferData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListBufferData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ctx,R.layout.huiping_item, null);
            holder.xuhaoTv = (TextView) convertView.findViewById(R.id.huiping_number_tv);
            holder.mihaoTv = (TextView) convertView.findViewById(R.id.huiping_mihao_tv);
            holder.scoreTv = (TextView) convertView.findViewById(R.id.huiping_score_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BufferBean.DataBean.BufferTaskBean bufferTask = mListBufferData.get(position);
        int encryptid = bufferTask.getEncryptid();
        float marksum = bufferTask.getMarksum();
        bufferTask.getSubitemmark();
        String taskid=bufferTask.getTaskid();
        holder.xuhaoTv.setText(taskid);
        // Concatenating with an empty string turns the numbers into text; a float mark of 5 shows
        // as 5.0.
        holder.mihaoTv.setText(""+encryptid);
        holder.scoreTv.setText(""+marksum);
        return convertView;
    }
    class ViewHolder {
        TextView xuhaoTv,mihaoTv,scoreTv;
    }
}
