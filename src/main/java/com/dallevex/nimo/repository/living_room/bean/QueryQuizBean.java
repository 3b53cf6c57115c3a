package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.AnchorGuess;

import java.util.List;

/**
 * The guess panel of a room: its open guesses and the server time they count down from.
 */
public class QueryQuizBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AnchorGuess> list;
        private long currentTime;

        public List<AnchorGuess> getList() {
            return list;
        }

        public long getCurrentTime() {
            return currentTime;
        }
    }
}
