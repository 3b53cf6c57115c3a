/*
 * Serializable holder for the fields of a live room jump, with a getter and setter for each field.
 * The constructor sets only anchor_id and room_id. live_type and template_type start at 0 and
 * webview starts null until their setters are called. The accessor names keep the underscores of
 * the fields, as in getAnchor_id.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class JumpLiveBean implements Serializable {

    private long anchor_id;
    private long room_id;
    private int live_type;
    private String webview;
    private int template_type;

    public JumpLiveBean(long anchor_id, long room_id) {
        this.anchor_id = anchor_id;
        this.room_id = room_id;
    }

    public long getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public int getTemplate_type() {
        return template_type;
    }

    public void setTemplate_type(int template_type) {
        this.template_type = template_type;
    }
}
