/*
 * Carries a code and a Long result for the lottery dialog's draw.
 */
package com.dallevex.nimo.event;

/**
 * 摇奖弹窗抽奖结果通知
 */
public class LotteryDialogCountDownEvent extends EventCenter<Long> {

    public LotteryDialogCountDownEvent(int code, Long result) {
        super(code, result);
    }
}
