/*
 * Serializable message carrying an anchor id as a String and an int value; both are given to the
 * constructor and can be changed afterwards.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class FollowFromWebEvent implements Serializable {
    /**
     * Stored as text, unlike the long anchor ids in the other beans of this package.
     */
    private String anchorId;
    private int value;

    public FollowFromWebEvent(String anchorId, int value) {
        this.anchorId = anchorId;
        this.value = value;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
