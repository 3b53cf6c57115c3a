/*
 * Wraps one MNLBoardcastData broadcast so it can be delivered as an event.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.MNLBoardcastData;

public class WsMultiNodeLotteryEvent {
    public MNLBoardcastData boardcastData;
}
