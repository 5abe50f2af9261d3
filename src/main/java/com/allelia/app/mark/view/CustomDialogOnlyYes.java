/*
 * Builds a one-button dialog from the same dialog_custom_mark layout as CustomDialog. It reuses
 * CustomDialog's bindButton for the positive button and hides the negative one. The setters must
 * come before create, which reads them into a new dialog on each call.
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
 * Dialog with a title, a message and one button, which calls its listener and closes the dialog.
 */
public class CustomDialogOnlyYes extends Dialog {

    public CustomDialogOnlyYes(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title, message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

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

        public CustomDialogOnlyYes create() {
            CustomDialogOnlyYes dialog = new CustomDialogOnlyYes(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_mark, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            // A null positiveButtonText hides this button too, just as it does in CustomDialog.
            CustomDialog.bindButton(dialog, (Button) layout.findViewById(R.id.positiveButton),
                    positiveButtonText, positiveButtonClickListener, BUTTON_POSITIVE);
            // The shared layout has both buttons, so the negative one is always hidden here.
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            dialog.setContentView(layout);
            // Not cancelable: the back key and outside taps do nothing, so the user closes the
            // dialog with the positive button.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
