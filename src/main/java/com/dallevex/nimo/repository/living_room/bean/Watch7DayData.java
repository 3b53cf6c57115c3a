package com.dallevex.nimo.repository.living_room.bean;

/**
 * Answer to a watch-time report: code 200 when it was taken, with the watched time in data.
 */
public class Watch7DayData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int time;

        public int getTime() {
            return time;
        }
    }
}
