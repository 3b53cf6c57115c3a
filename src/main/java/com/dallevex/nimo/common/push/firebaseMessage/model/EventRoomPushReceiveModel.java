/*
 * Serializable holder for two string values, action and lcid, each with a plain getter and setter;
 * nothing here checks or changes them.
 */
package com.dallevex.nimo.common.push.firebaseMessage.model;

import java.io.Serializable;

public class EventRoomPushReceiveModel implements Serializable {

    private String action;

    private String lcid;

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
