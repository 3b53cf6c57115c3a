/*
 * Describes who occupies a mic slot: uid, ownerUid, a timestamp, a status and a value of a
 * caller-chosen type T. It also holds a sequence, a label and lastUpdate, which only their setters
 * fill. Each constructor sets a larger subset of the fields than the one before, and any field it
 * skips keeps its default of 0 or null.
 */
package com.dallevex.nimogameassist.agora.model;

public class MicPositionParam<T> {
    private long uid;
    private long ownerUid;
    private MicConts.MIC_SEQUENCE sequence;
    private T value;

    private long timestamp;
    /**
     * Separate from timestamp: no constructor sets it, so it stays 0 until setLastUpdate is
     * called.
     */
    private long lastUpdate;

    private String label;

    private int status;

    public MicPositionParam() {
    }

    public MicPositionParam(long uid) {
        this.uid = uid;
    }

    /**
     * Status is left at 0 here.
     */
    public MicPositionParam(long uid, long ownerUid, long timestamp, T value) {
        this.uid = uid;
        this.ownerUid = ownerUid;
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Same as the four-argument constructor, plus status; use this one when the slot needs a
     * status other than 0.
     */
    public MicPositionParam(long uid, long ownerUid, long timestamp, T value, int status) {
        this.uid = uid;
        this.ownerUid = ownerUid;
        this.timestamp = timestamp;
        this.value = value;
        this.status = status;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public MicConts.MIC_SEQUENCE getSequence() {
        return sequence;
    }

    public void setSequence(MicConts.MIC_SEQUENCE sequence) {
        this.sequence = sequence;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
