package com.dallevex.nimogameassist.bean.response;

/**
 * Dates on which the anchor streamed: liveDateRecord holds them comma-separated, roomId the anchor's room.
 */
public class LiveRecordDateResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long roomId;
        private String liveDateRecord;

        public long getRoomId() {
            return roomId;
        }

        public String getLiveDateRecord() {
            return liveDateRecord;
        }
    }
}
