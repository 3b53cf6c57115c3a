/*
 * Reports a finished fan-expression purchase, with success, count and VIP flags, so that the item
 * can be shown before the IM callback arrives. The expression id and pay amount are set afterwards
 * through setters.
 */
package com.dallevex.nimo.event;

/**
 * fan表情购买完成，通知IM回调之前进行道具展示
 */
public class FanExpressionPaySuccessEvent {

    private boolean success;
    private int count;
    /**
     * Stays 0 until setExpressionId is called.
     */
    private long expressionId = 0;
    private long payAmount = 0;
    private boolean vip;
    private long beanAmount = 0;


    /**
     * Sets only the success, count and VIP flags. The id and amount fields keep their zero
     * defaults until their setters run.
     */
    public FanExpressionPaySuccessEvent(boolean success, int count, boolean vip) {
        this.success = success;
        this.count = count;
        this.vip = vip;
    }

    public long getExpressionId() {
        return expressionId;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public int getCount() {
        return count;
    }

    public boolean isVip() {
        return vip;
    }

    public void setExpressionId(long expressionId) {
        this.expressionId = expressionId;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Anchor whose fan club the event is about; 0 unless set.
     */
    private long anchorId = 0;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
}
