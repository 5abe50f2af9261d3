/*
 * Builds a two-button dialog. Builder collects the title, message, button texts and listeners;
 * create then inflates dialog_custom_mark, fills it in and wires both buttons through bindButton.
 * Builder state is read only in create, so the setters must be called first. Each create call
 * makes a new dialog.
 */
package com.allelia.app.mark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allelia.app.mark.R;

/**
 * Dialog with a title, a message and two buttons. A button calls its listener and closes the
 * dialog; a button without text is hidden.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title, message;
        private String positiveButtonText, negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated with no parent, so the root's layout_ attributes have nothing to apply to,
            // and setContentView sizes the view.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_mark, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            bindButton(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveButtonText,
                    positiveButtonClickListener, BUTTON_POSITIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeButtonText,
                    negativeButtonClickListener, BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            // Taps outside the dialog are ignored, but the back key still cancels it, because
            // cancelable keeps its default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    /**
     * Also used by CustomDialogOnlyYes. A null text hides the button and leaves it unwired.
     * Otherwise a tap passes the dialog and which (BUTTON_POSITIVE or BUTTON_NEGATIVE) to the
     * listener and then dismisses, so the listener runs while the dialog is still showing.
     */
    static void bindButton(final Dialog dialog, Button button, String text,
                           final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                // Dismissing even when no listener is set means every shown button closes the
                // dialog.
                dialog.dismiss();
            }
        });
    }
}
