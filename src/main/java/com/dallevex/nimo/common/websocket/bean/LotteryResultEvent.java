/*
 * Carries a lottery end broadcast together with its lottery type; both are set by the constructor
 * but stay public and writable.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;

public class LotteryResultEvent {
    public int lotteryType;
    public BSLotteryEndBoardcast endBroadcast;

    public LotteryResultEvent(int lotteryType, BSLotteryEndBoardcast endBroadcast) {
        this.lotteryType = lotteryType;
        this.endBroadcast = endBroadcast;
    }
}
