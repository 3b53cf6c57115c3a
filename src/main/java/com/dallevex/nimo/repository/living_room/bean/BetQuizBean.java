package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.AnchorGuess;

/**
 * The answer to a bet: the guess as it stands after the bet.
 */
public class BetQuizBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AnchorGuess anchorGuess;

        public AnchorGuess getAnchorGuess() {
            return anchorGuess;
        }
    }
}
