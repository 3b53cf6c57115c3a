/*
 * Holds one public MNLBoardcastData, which is null until a sender assigns it.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.MNLBoardcastData;

public class WsMultiNodeLotteryEvent {
    public MNLBoardcastData broadcastData;
}
