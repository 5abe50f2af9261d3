/*
 * Builds a dialog for choosing a score step with a slider, plus an optional title, a message or
 * custom body, and up to two buttons. The Builder's setters store text, button listeners and an
 * OnStepChangeListener. create() inflates the layout, inserts a seek bar built in code and hides
 * each button whose text was never set. It then fills the body from the message or, failing that,
 * from the custom view. Each slider movement is turned into a string for OnStepChangeListener,
 * while the buttons pass the dialog and its button constant to the DialogInterface listeners.
 * Setters affect only dialogs created after them.
 */
package com.allelia.app.mark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.app.mark.R;
import com.allelia.app.mark.utils.ScreenUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class CustomSettingScoreDialog extends Dialog {

    public CustomSettingScoreDialog(Context context) {
        super(context);
    }

    public CustomSettingScoreDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Called with the slider's current progress as decimal text, for example "50", each time the
     * slider moves.
     */
    public interface OnStepChangeListener {
        void OnStepChange(String step);
    }

    public static class Builder {
        private Context context;
        /**
         * The title is applied even when null, which shows an empty title. A non-null message wins
         * over contentView.
         */
        private String title, message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        // 分步改变回调
        private OnStepChangeListener onStepChangeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */

        public Builder setMessage(int message) {
            // The resource text is looked up and stored at the time of the call, so this overload
            // behaves like the String one afterwards; the same holds for the other int overloads.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Used only when no message is set. create() then clears R.id.content and adds this view
         * at the dialog's own requested size, half the screen height wide and 3/5 of the screen
         * width tall.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setOnStepChangeListener(OnStepChangeListener onStepChangeListener) {
            this.onStepChangeListener = onStepChangeListener;
            return this;
        }

        public CustomSettingScoreDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 设置自定义对话框主题样式
            final CustomSettingScoreDialog dialog = new CustomSettingScoreDialog(
                    context, R.style.Dialog);
            // Inflated without a parent. The params passed to addContentView below ask for a width
            // of half the screen height and a height of 3/5 of the screen width: a reported height
            // of 1080 and width of 1920 give 540 by 1152.
            View layout = inflater.inflate(R.layout.dialog_setting_score, null);

            // 设置对话框尺寸
            dialog.addContentView(layout, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenHeight(context) / 2.0f), (int) (ScreenUtils.getScreenWidth(context) * 3.0f / 5)));
            //获取视图控件
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            // setText(null) shows an empty title when no title was set.
            tvTitle.setText(title);


            // The slider is built in code rather than taken from the layout. It runs from 10 to
            // 110 with 7 tick marks, and its marks, thumb and progress track use
            // R.color.background while the unfilled track uses R.color.color_969696.
            IndicatorSeekBar seekbar = IndicatorSeekBar.with(context)
                    .max(110)
                    .min(10)
                    .tickCount(7)
                    .showTickMarksType(1)
                    .showIndicatorType(0)
                    .tickMarksColor(context.getResources().getColor(R.color.background))
                    .tickMarksSize(2)
                    .thumbColor(context.getResources().getColor(R.color.background))
                    .thumbSize(15)
                    .trackProgressColor(context.getResources().getColor(R.color.background))
                    .trackProgressSize(4)
                    .trackBackgroundColor(context.getResources().getColor(R.color.color_969696))
                    .trackBackgroundSize(2)
                    .build();
            // The slider wraps its width, fills the row's height and is centred vertically. Index
            // 0 in the next call puts it before any children already in R.id.ll.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            seekbar.setLayoutParams(layoutParams);
            ((LinearLayout) layout.findViewById(R.id.ll)).addView(seekbar,0);
            // Each value the seek bar moves to is reported as text.
            seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Only progress changes are reported and touch start and stop are ignored.
                    // With no listener set, the movement is simply dropped.
                    if (onStepChangeListener != null) {
                        onStepChangeListener.OnStepChange(String.valueOf(seekParams.progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });

            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // A button with text but no listener is shown and does nothing when tapped. With a
                // listener, the tap reports the dialog and BUTTON_POSITIVE, and nothing here
                // dismisses the dialog.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(
                                            dialog,
                                            BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                // Follows the same rules as the confirm button, reporting BUTTON_NEGATIVE instead.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView,
                                new ViewGroup.LayoutParams(
                                        (int) (ScreenUtils.getScreenHeight(context) / 2.0f),
                                        (int) (ScreenUtils.getScreenWidth(context) * 3.0f / 5)));
            }
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Set by the setPositiveButton and setNegativeButton overloads and read when create()
         * wires the buttons. A listener is used only if its button's text is also non-null.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;
    }
}
