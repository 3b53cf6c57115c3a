/*
 * Records the treasure box's current and previous sequence ids and its progress, so broadcasts can
 * be sorted into new, repeated and finished boxes.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

public class BoxNode {
    public static final int STATE_COUNTING = 1;
    public static final int STATE_ENDED = 2;
    public static final int STATE_AWARDED = 3;

    /**
     *  状态：正在计时, 计时结束, 已领取
     */
    int state;

    /**
     * 当前seqId
     */
    long curSeqId;

    long lastSeqId;


    /**
     * 设置seqId
     */
    public void setSeqId(long curSeqId) {
        if (curSeqId != this.curSeqId) {
            this.lastSeqId = curSeqId;
            this.curSeqId = curSeqId;
        }
    }

    /**
     * 设置当前状态
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 已经设置了seqId
     */
    public boolean checkAndSetSeqId(long seqId) {
        // True means the id is already current and nothing changes; otherwise the id is adopted
        // and false is returned.
        if (seqId == curSeqId) {
            return true;
        }
        setSeqId(seqId);

        return false;
    }

    /**
     * 已经是效果观看过的
     */
    public boolean isFinishedSeq(long seqId) {
        // Both STATE_ENDED and STATE_AWARDED pass the >= test.
        return (curSeqId == seqId && state >= STATE_ENDED)
            || lastSeqId == seqId;
    }
}
