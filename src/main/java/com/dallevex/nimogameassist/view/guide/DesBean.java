package com.dallevex.nimogameassist.view.guide;

/**
 * A guide page's description: its text (HTML) and its text size in sp.
 */
public class DesBean {

    private final String text;
    private final int textSize;

    public DesBean(String text, int textSize) {
        this.text = text;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }
}
