package com.dallevex.nimo.repository.living_room.bean;

/**
 * A reason a user may pick when reporting a room, a streamer or a video.
 */
public class ReportReasonBean {

    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
