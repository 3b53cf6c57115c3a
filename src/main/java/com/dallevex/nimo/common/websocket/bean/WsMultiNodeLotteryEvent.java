package com.dallevex.nimo.common.websocket.bean;

import huya.com.libcommon.udb.bean.taf.MNLBoardcastData;

public class WsMultiNodeLotteryEvent {
    /**
     * Stays null until assigned.
     */
    public MNLBoardcastData boardcastData;
}
