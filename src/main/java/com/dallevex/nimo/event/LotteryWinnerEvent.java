/*
 * Wraps a lottery winner notice in a public field.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;

/**
 * 中奖广播
 * 直播间弹窗：拍照抽奖中奖
 */
public class LotteryWinnerEvent {

    public BSLotteryWinnerNotice winnerNotice;
}
