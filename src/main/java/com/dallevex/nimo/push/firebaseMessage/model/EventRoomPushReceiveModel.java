/*
 * Serializable holder for an event room push payload, carrying an lcid and an action string
 * through plain getters and setters.
 */
package com.dallevex.nimo.push.firebaseMessage.model;

import java.io.Serializable;

public class EventRoomPushReceiveModel implements Serializable {
    private String lcid;
    private String action;

    public String getAction() {
        return action;
    }

    public String getLcid() {
        return lcid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }
}
