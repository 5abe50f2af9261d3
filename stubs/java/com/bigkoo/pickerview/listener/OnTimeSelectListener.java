// Stand-in for the time-picker library's (Android-PickerView) OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called when the picker is confirmed, with the date its columns show. */
    void onTimeSelect(Date date, View v);
}
