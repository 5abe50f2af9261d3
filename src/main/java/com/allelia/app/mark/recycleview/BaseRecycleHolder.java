/*
 * Wraps a row view for BaseAdapter. setText looks the view up by id on every call and returns the
 * holder, so calls can be chained.
 */
package com.allelia.app.mark.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseRecycleHolder extends RecyclerView.ViewHolder {

    public BaseRecycleHolder(View itemView) {
        super(itemView);
    }

    public BaseRecycleHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
