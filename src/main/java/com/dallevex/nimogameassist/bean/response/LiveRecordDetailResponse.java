package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the live-history page call (liveHistoryPager).
 */
public class LiveRecordDetailResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
