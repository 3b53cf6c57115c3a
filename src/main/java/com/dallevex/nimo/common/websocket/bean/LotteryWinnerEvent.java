/*
 * Holds one winner notice and that winner's rank.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;

public class LotteryWinnerEvent {
    public BSLotteryWinnerNotice winnerNotice;
    public int rank;  //中奖人排名
}
