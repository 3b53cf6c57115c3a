/*
 * Reports the outcome of a follow request: the anchor, whether it succeeded, the resulting
 * relationship value and the response code. Every field is a primitive, so an unset result reads
 * as anchor 0, not successful, relationship 0 and code 0.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FollowResult {

    private long anchorId;
    private boolean success;
    private int relationShip;
    private int responseCode;

    public long getAnchorId() {
        return anchorId;
    }

    public int getRelationShip() {
        return relationShip;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
