/*
 * Carries an anchor id string and an int value. The constructor sets both, and setters can change
 * them. The class is Serializable without a declared serialVersionUID.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class FollowFromWebEvent implements Serializable {

    private String anchorId;

    private int value;

    public FollowFromWebEvent(String anchorId, int value) {
        this.anchorId = anchorId;
        this.value = value;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getValue() {
        return value;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
