package com.allelia.app.mark.view;

import android.content.Context;

/**
 * The alert before re-scoring a marked paper: a CustomDialog with title, message and two buttons.
 */
public class CustomSettingAlertDialog extends CustomDialog {

    public CustomSettingAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
