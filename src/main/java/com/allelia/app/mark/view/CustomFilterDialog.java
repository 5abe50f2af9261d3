/*
 * Builds a fixed-layout dialog that collects a time range and a score range and hands them back
 * through callbacks. The Builder's setters store optional default texts and listeners. create()
 * then inflates the layout and wires the two time views to OnTimeChangeListener. It wires the
 * buttons to OnFilterListener or to the DialogInterface listeners, copies any defaults into the
 * fields and returns the dialog. Every setter must run before create(), because create() reads
 * each field once and later changes never reach a dialog that is already built.
 */
package com.allelia.app.mark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.allelia.app.mark.R;
import com.allelia.app.mark.utils.ScreenUtils;

/**
 * 自定义筛选对话框
 */

public class CustomFilterDialog extends Dialog {
    private static TimePickerView pvCustomTime;

    public CustomFilterDialog(Context context) {
        super(context);
    }

    public CustomFilterDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Collects the settings for one dialog. Each call to create() inflates a fresh layout and
     * reassigns the view fields below, so those fields refer to the most recently created dialog.
     */
    public static class Builder {
        private Context context;
        private String timeFrom;
        private String timeTo;
        private String scoreFrom;
        private String scoreTo;

        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * When set, this listener takes the confirm button over from positiveButtonClickListener.
         */
        private OnFilterListener onFilterListener;
        /**
         * Receives true for a tap on the start-time view and false for a tap on the end-time view.
         * create() does nothing else on those taps.
         */
        private OnTimeChangeListener onTimeChangeListener;

        //按钮，得分
        private Button mBtConfirm, mBtCancle;
        private TextView mTvTimeFrom, mTvTimeTo;
        private EditText mEdtScoreFrom, mEdtScoreTo;

        private View contentView;

        /**
         * Returns void unlike the other setters, so it cannot sit inside a setter chain. It still
         * has to be called before create().
         */
        public void setOnFilterListener(OnFilterListener onFilterListener) {
            this.onFilterListener = onFilterListener;
        }

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * create() copies the four default strings into their fields only when they are non-null,
         * so a null leaves the layout's own text in place.
         */
        public Builder setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
            return this;
        }

        public Builder setTimeTo(String timeTo) {
            this.timeTo = timeTo;
            return this;
        }

        public Builder setScoreFrom(String scoreFrom) {
            this.scoreFrom = scoreFrom;
            return this;
        }

        public Builder setScoreTo(String scoreTo) {
            this.scoreTo = scoreTo;
            return this;
        }

        /**
         * Set the positive button listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {

            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {

            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button listener
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {

            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
            this.onTimeChangeListener = onTimeChangeListener;
            return this;
        }

        public CustomFilterDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // 设置自定义对话框主题样式
            final CustomFilterDialog dialog = new CustomFilterDialog(context, R.style.Dialog);
            // Inflated without a parent, so the root's own layout_ attributes are not applied. The
            // params passed to addContentView next ask for a width of 3/5 of the screen height and
            // a height of 6/7 of the screen width: a reported height of 1080 and width of 1920
            // give 648 by 1645.
            View layout = inflater.inflate(R.layout.filter_popup_ywy, null);
            // 设置对话框尺寸
            dialog.addContentView(layout, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenHeight(context) * 3.0f / 5), (int) (ScreenUtils.getScreenWidth(context) * 6.0f / 7)));
            //获取视图控件
            mTvTimeFrom = (TextView) layout.findViewById(R.id.tv_timefrom);
            mTvTimeTo = (TextView) layout.findViewById(R.id.tv_timeto);

            mEdtScoreFrom = (EditText) layout.findViewById(R.id.edt_scorefrom);
            mEdtScoreTo = (EditText) layout.findViewById(R.id.edt_scoreto);
            mBtConfirm = (Button) layout.findViewById(R.id.positiveButton);
            mBtCancle = (Button) layout.findViewById(R.id.negativeButton);
            // These handlers call onTimeChangeListener without a null check, so it must be set
            // before create() if the time views can be tapped.
            mTvTimeFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeChangeListener.OnTimeChange(true);
                }
            });
            mTvTimeTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeChangeListener.OnTimeChange(false);
                }
            });

            // set the confirm button
            if (onFilterListener != null) {
                // The values are read from the views at the moment of the tap and trimmed, so
                // edits made after create() are included and empty fields arrive as empty strings.
                // The dialog stays open unless the listener dismisses it.
                mBtConfirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onFilterListener.OnFilter(dialog,
                                mTvTimeFrom.getText().toString().trim(),
                                mTvTimeTo.getText().toString().trim(),
                                mEdtScoreFrom.getText().toString().trim(),
                                mEdtScoreTo.getText().toString().trim()
                        );
                    }
                });
            } else if (positiveButtonClickListener != null) {
                // Without a filter listener, confirm goes to the positive button's listener.
                mBtConfirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // set the cancel button
            if (negativeButtonClickListener != null) {
                // With no negative listener, the cancel button gets no click handler here and
                // stays visible.
                mBtCancle.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            //设置默认参数

            if (null != timeFrom) {
                mTvTimeFrom.setText(timeFrom);
            }

            if (null != timeTo) {
                mTvTimeTo.setText(timeTo);
            }
            if (null != scoreFrom) {
                mEdtScoreFrom.setText(scoreFrom);
            }
            if (null != scoreTo) {
                mEdtScoreTo.setText(scoreTo);
            }

            dialog.setContentView(layout);
            // Taps outside the dialog do not cancel it, so it closes through the buttons'
            // listeners or the back key.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    /**
     * 筛选结果回调
     */
    public interface OnFilterListener {
        /**
         * Gets the dialog so the listener can dismiss it, then the four trimmed texts in the order
         * time from, time to, score from, score to.
         */
        void OnFilter(DialogInterface dialogInterface, String timeFrom,
                      String timeTo, String scoreFrom, String scoreTo);
    }

    /**
     * 时间选择框消息回调
     */
    public interface OnTimeChangeListener {
        /**
         * @param is_timefrom true为tiemfrom
         */
        void OnTimeChange(boolean is_timefrom);
    }
}
