/*
 * Pairs an int result code with a BSLotteryEndBoardcast, and the constructor stores both as given
 * with no null check on broadcast.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;

public class LotteryResultEvent {

    public int resultCode;
    public BSLotteryEndBoardcast broadcast;
    public LotteryResultEvent(int resultCode, BSLotteryEndBoardcast broadcast){
        this.resultCode = resultCode;
        this.broadcast = broadcast;
    }
}
