// Stand-in for the time-picker library's (Android-PickerView) TimePickerView: a date-time picker
// made of NumberPicker columns (year, month, day, hour, minute, second, as setType chooses),
// kept within the range given, shown as a dialog (isDialog) or over the activity's content.
// Confirming hands the date the columns show to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Imitates the library's picker with plain NumberPicker columns rather than its own wheel views,
 * and uses only the builder options read here.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.picker_year, R.id.picker_month, R.id.picker_day,
            R.id.picker_hour, R.id.picker_minute, R.id.picker_second};

    private final TimePickerBuilder builder;
    private final FrameLayout root;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context c = builder.context;
        start = copyOr(builder.startDate, 1900);
        // With no end date the range ends at 1 January 2101, so the year column reaches 2101,
        // while the library's default last year is 2100.
        end = copyOr(builder.endDate, 2101);
        current = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        current.set(Calendar.MILLISECOND, 0);

        root = new FrameLayout(c);
        container = new LinearLayout(c);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(builder.bgColor);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(R.id.picker_cancel, builder.cancelText, builder.cancelColor);
        TextView title = new TextView(c);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = button(R.id.picker_submit, builder.submitText, builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(c);
            wheel.setId(IDS[i]);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker has setTextSize and setTextColor only from Android 10 (API 29), so
            // contentTextSize and textColorCenter are ignored on older versions; the library's own
            // wheels apply them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, c.getResources().getDisplayMetrics()));
                wheel.setTextColor(builder.textColorCenter);
            }
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(field, newVal);
                }
            });
            wheel.setVisibility(builder.type != null && i < builder.type.length && builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
        setField(Calendar.YEAR, current.get(Calendar.YEAR));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(current.getTime(), v);
                }
                dismiss();
            }
        });
        if (builder.isDialog) {
            dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        } else {
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private Button button(int id, String text, int color) {
        Button bt = new Button(builder.context);
        bt.setId(id);
        bt.setText(text);
        bt.setTextColor(color);
        bt.setBackgroundColor(Color.TRANSPARENT);
        return bt;
    }

    private static Calendar copyOr(Calendar c, int year) {
        if (c != null) {
            return (Calendar) c.clone();
        }
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(year, Calendar.JANUARY, 1);
        return d;
    }

    /** Sets one field (month as shown, 1-12), keeps the day valid and the date within the range. */
    private void setField(int field, int value) {
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        // A date outside the range is snapped to start or end, while the month, day and time
        // columns keep their full ranges; the library instead narrows those columns in the first
        // and last year.
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        int[][] bounds = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12},
                {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker w = wheels[i];
            if (w == null) {
                continue;
            }
            w.setMinValue(bounds[i][0]);
            w.setMaxValue(bounds[i][1]);
            w.setValue(current.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    /** The dialog the picker shows in, or null when it was not built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's own layout; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null && builder.context instanceof Activity) {
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The picker goes away at once, with none of the slide-out animation the library plays.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
