/*
 * Records an anchor id, an entry time and a force flag. The constructor sets all three, and
 * setters can change them later.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class AnchorTime implements Serializable {


    private long anchorId;
    private long enterTime;
    private boolean isForce;

    /**
     * The class is Serializable but declares no serialVersionUID. The JVM therefore derives one
     * from the class shape, and any field change stops older stored copies from being read.
     */
    public AnchorTime(long anchorId, long enterTime, boolean isForce) {
        this.anchorId = anchorId;
        this.enterTime = enterTime;
        this.isForce = isForce;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public void setForce(boolean force) {
        isForce = force;
    }
}
