/*
 * Value holder for an open flag, a time value and a RandomGamesRsp; all three are set once in the
 * constructor and only read afterward through getters.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.randomgamesservant.RandomGamesRsp;

public class TurnOpen {

    private boolean open;
    private long time;
    private RandomGamesRsp gamesRsp;

    public TurnOpen(boolean open, long time, RandomGamesRsp gamesRsp) {
        this.open = open;
        this.time = time;
        this.gamesRsp = gamesRsp;
    }

    public long getTime() {
        return time;
    }

    public RandomGamesRsp getGamesRsp() {
        return gamesRsp;
    }

    public boolean isOpen() {
        return open;
    }
}
