package com.dallevex.nimo.repository.account.bean;

/**
 * Response with a code, a message and data carrying an anchor announcement, an anchorId and an id.
 */
public class LiveRoomRecordResponse {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String anchorAnnouncement;
        public long anchorId;
        public long id;
    }
}
