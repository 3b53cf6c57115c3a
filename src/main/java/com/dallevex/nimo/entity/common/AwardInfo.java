package com.dallevex.nimo.entity.common;

/**
 * Plain holder. title, description, imageUrl and link are public fields with no accessors, while
 * the other three use getters and setters.
 */
public class AwardInfo {
    private long timestamp;
    private String text;
    private int type;
    public String title;
    public String description;
    public String imageUrl;
    public String link;


    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
