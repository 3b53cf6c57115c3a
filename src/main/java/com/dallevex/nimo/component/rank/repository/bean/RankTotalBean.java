package com.dallevex.nimo.component.rank.repository.bean;

/**
 * A user's consumption total in the room: code, message and the total in data.
 */
public class RankTotalBean {

    public int code;
    public String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private long result;

        public long getResult() {
            return result;
        }
    }
}
