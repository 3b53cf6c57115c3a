/*
 * Serializable record of an anchor id, an enter time and a force flag; the constructor sets all
 * three, and setters can change each one later.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class AnchorTime implements Serializable {
    private long anchorId;
    private long enterTime ;
    private boolean isForce;

    public AnchorTime(long anchorId, long enterTime, boolean isForce) {
        this.anchorId = anchorId;
        this.enterTime = enterTime;
        this.isForce = isForce;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public boolean isForce() {
        return isForce;
    }

    /**
     * The getter keeps the "is" prefix and the setter drops it, the usual bean pairing for a
     * boolean field named isForce.
     */
    public void setForce(boolean force) {
        isForce = force;
    }
}
