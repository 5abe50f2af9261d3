// Stand-in for MVPArms (com.jess.arms) BaseHolder: a RecyclerView holder bound by ButterKnife whose
// clicks (row or child views) go to its adapter.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        // the whole row is clickable; subclasses add child views with setOnClickListener(this)
        itemView.setOnClickListener(this);
        // binds the holder's <Holder>_ViewBinding, so bound fields are usable right after super()
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /**
     * Called by {@link DefaultAdapter#releaseAllHolder} when the list goes away.
     */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (mOnViewClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnViewClickListener.onViewClick(view, position);
        }
    }

    void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
