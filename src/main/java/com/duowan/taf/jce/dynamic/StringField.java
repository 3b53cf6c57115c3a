package com.duowan.taf.jce.dynamic;

/**
 * Text (STRING1 or STRING4).
 */
public class StringField extends JceField {

    private final String data;

    StringField(int tag, String data) {
        super(tag);
        this.data = data;
    }

    public String get() {
        return data;
    }
}
