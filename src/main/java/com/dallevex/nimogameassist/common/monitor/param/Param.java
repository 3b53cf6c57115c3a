package com.dallevex.nimogameassist.common.monitor.param;

/**
 * Base of the monitor params that MonitorManager reports; its collectors are keyed by the param's
 * class. Subclasses add their own fields.
 */
public class Param {
    private String roomId;
    private String version;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
