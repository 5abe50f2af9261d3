/*
 * Shows a list of score strings as rows of item_right_button, with each string in bt_score. The
 * button-size switch is read once, in the constructor, so a later change to it shows only in
 * adapters built after that change.
 */
package com.allelia.app.mark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.utils.SharedPrefrencesbooleanUtil;

import java.util.List;

/**
 * The score buttons of the marking screen, one score per row (bt_score). Their height follows
 * the big-button setting (userButtonControl/isBigButton): 60dp big, 50dp normal.
 */
public class ItemRightButtonAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mMarks;
    private final boolean isBig;

    public ItemRightButtonAdapter(Context context, List<String> marks) {
        mContext = context;
        mMarks = marks;
        // Read from the preferences file "userButtonControl". A key that was never saved gives
        // false, which means the normal size.
        isBig = (Boolean) SharedPrefrencesbooleanUtil.getData(context, "userButtonControl", "isBigButton", false);
    }

    @Override
    public int getCount() {
        return mMarks == null ? 0 : mMarks.size();
    }

    @Override
    public String getItem(int position) {
        return mMarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_right_button, parent, false);
        }
        TextView btScore = (TextView) convertView.findViewById(R.id.bt_score);
        // The height is set on every bind, reused rows included, so each row ends up at the
        // current size. dpToPx scales by screen density: 50dp on a density-2.0 screen gives 100
        // px.
        btScore.getLayoutParams().height = (int) ScreenUtils.dpToPx(mContext, isBig ? 60 : 50);
        btScore.setText(getItem(position));
        return convertView;
    }
}
