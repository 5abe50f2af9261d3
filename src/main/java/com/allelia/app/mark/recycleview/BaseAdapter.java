/*
 * Base RecyclerView adapter. A subclass names the row layout for each view type and fills each
 * holder in convert. This class inflates rows, counts items and routes taps to the listener. The
 * tap handler reads the holder's position at tap time, not at bind time, so after inserts or moves
 * it still reports the item now shown in that row.
 */
package com.allelia.app.mark.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of items, each bound by convert into the layout getLayoutId gives; a tap on a row goes
 * to the OnCustomItemClickListener with its item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {
    protected final Context mContext;
    protected final List<T> mData;
    private OnCustomItemClickListener<T> mListener;

    public BaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public abstract void convert(BaseRecycleHolder holder, T item, int position);

    protected abstract int getLayoutId(int viewType);

    public void setOnCustomItemClickListener(OnCustomItemClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecycleHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecycleHolder holder, int position) {
        convert(holder, mData.get(position), position);
        // Each bind sets a new listener in place of the old one, so a reused holder never keeps
        // the tap of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION comes back while the row is being removed or the data has changed
                // and not yet been laid out. A tap in that window is dropped rather than sent to
                // the listener.
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onCustomItemClick(mData.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnCustomItemClickListener<T> {
        void onCustomItemClick(T item, int position);
    }
}
