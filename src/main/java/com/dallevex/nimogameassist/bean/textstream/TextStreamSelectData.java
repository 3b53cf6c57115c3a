package com.dallevex.nimogameassist.bean.textstream;

import android.graphics.drawable.Drawable;

/**
 * One choice of the text stream picker: its background art, the art's name and the text shown on
 * it.
 */
public class TextStreamSelectData {
    private Drawable bg;
    private String name;
    private String text;

    public TextStreamSelectData(Drawable bg, String name, String text) {
        this.bg = bg;
        this.name = name;
        this.text = text;
    }

    public Drawable getBg() {
        return bg;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
