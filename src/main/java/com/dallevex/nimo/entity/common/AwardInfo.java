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

    /** The lottery's award type, which the award screens store as type. */
    public int getAwardType() {
        return type;
    }

    /** The award amount, which the award screens store as timestamp. */
    public long getAwardAmount() {
        return timestamp;
    }

    /** The custom award's text, which the award screens store as text. */
    public String getAwardDesc() {
        return text;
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
