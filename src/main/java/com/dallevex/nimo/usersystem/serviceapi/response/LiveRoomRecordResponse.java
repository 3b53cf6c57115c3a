/*
 * Holds a reply's code, message and data with an id, anchorAnnouncement and anchorId.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class LiveRoomRecordResponse {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public long id;
        public String anchorAnnouncement;
        public long anchorId;
    }
}
