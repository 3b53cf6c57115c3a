package com.dallevex.nimo.common.websocket.bean;

import huya.com.libcommon.udb.bean.taf.BSLotteryEndBoardcast;

/**
 * Both fields are fixed by the constructor but stay public and writable.
 */
public class LotteryResultEvent {
    public int lotteryType;
    public BSLotteryEndBoardcast endBroadcast;

    public LotteryResultEvent(int lotteryType, BSLotteryEndBoardcast endBroadcast) {
        this.lotteryType = lotteryType;
        this.endBroadcast = endBroadcast;
    }
}
