/*
 * Shows buffered marking tasks in a RecyclerView, one row per entry with its score and creation
 * time, and draws one selected row in red. setData replaces the list and setPostion moves the
 * highlight; both redraw every row. Tapping a row moves the highlight to it and reports its
 * position to the registered listener, but only when a listener is set. Entries that are not
 * BufferTaskBean are left unbound.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.model.BufferBean;

import java.util.List;

public class BufferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Raw list whose elements are type-checked at bind time; null gives zero rows.
     */
    private List mList;

    public BufferListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Index of the highlighted row; it starts at 0, so the first row is red before any tap.
     */
    private int mPostion = 0;

    public void setPostion(int postion) {
        mPostion = postion;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_allbuffer_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder mHolder = (MyViewHolder) holder;
            if (mList != null && mList.size() > 0) {
                if (mList.get(position) instanceof BufferBean.DataBean.BufferTaskBean) {
                    BufferBean.DataBean.BufferTaskBean bufferTaskBean = (BufferBean.DataBean.BufferTaskBean) mList.get(position);
                    // Whole scores drop the decimal part: 8.0 shows as 8分, while 7.5 shows as
                    // 7.5分.
                    mHolder.mTvScore.setText(bufferTaskBean.getMarksum() % 1 == 0 ? (int) bufferTaskBean.getMarksum() + "分" : bufferTaskBean.getMarksum() + "分");
                    // Takes fixed character ranges, 8 to 9 for the day and 11 to 18 for the time,
                    // so for a yyyy-MM-dd HH:mm:ss value it shows day plus clock time; a string
                    // shorter than 19 characters throws.
                    mHolder.mTvTime.setText(bufferTaskBean.getCreatetime().substring(8, 10) + "日" + bufferTaskBean.getCreatetime().substring(11, 19));

                    // Both branches set the colour because holders are reused; without the else
                    // branch, a recycled row that was once selected would stay red.
                    if (mPostion == position) {
                        mHolder.mTvScore.setTextColor(Color.RED);
                        mHolder.mTvTime.setTextColor(Color.RED);
                    } else {
                        mHolder.mTvScore.setTextColor(mContext.getResources().getColor(R.color.text_57));
                        mHolder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.text_57));
                    }

                    mHolder.mItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onBufferListItemListener != null) {
                                // The highlight moves before the callback runs, and with no
                                // listener a tap changes nothing.
                                setPostion(position);
                                onBufferListItemListener.Onclick(position);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnBufferListItemListener(OnBufferListItemListener onBufferListItemListener) {
        this.onBufferListItemListener = onBufferListItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTime;
        private final TextView mTvScore;
        private final LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvScore = (TextView) itemView.findViewById(R.id.tv_score);
            mItem = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }

    private OnBufferListItemListener onBufferListItemListener;

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnBufferListItemListener {

        void Onclick(int position);
    }

}
