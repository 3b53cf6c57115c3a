/*
 * Result of a follow request for one anchor: relationship value, response code and success flag.
 * Until set, the numbers are 0 and the flag is false.
 */
package com.dallevex.nimo.livingroom.bean;

public class FollowResult {
    private int relationShip;
    private int responseCode;
    private long anchorId;
    /**
     * Set separately from responseCode; the code shown here never derives either one from the
     * other.
     */
    private boolean success;

    public int getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
