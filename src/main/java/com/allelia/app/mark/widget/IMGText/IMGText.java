package com.allelia.app.mark.widget.IMGText;

/**
 * A text placed on the paper.
 */
public class IMGText {
    private final String text;

    public IMGText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
