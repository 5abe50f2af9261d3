package com.allelia.app.mark.widget.IMGText;

/**
 * Text entry for a label on the paper; Callback receives the text and where it goes.
 */
public class IMGTextEditDialog {

    public interface Callback {
        void onText(int X, int Y, IMGText imgText);
    }
}
