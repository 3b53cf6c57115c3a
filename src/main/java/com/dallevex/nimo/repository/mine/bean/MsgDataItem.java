/*
 * Wraps one message-centre MsgItem together with its decoded payload and per-item display flags.
 * parseMsgItem is the only code here that fills msgItem and data. No code in this class sets the
 * other public fields.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.dallevex.nimo.im.bean.RecommendStreamer;

public class MsgDataItem {
    public MsgItem msgItem;
    /**
     * Holds whichever decoded type parseMsgItem chose, or stays null, so a reader must check its
     * runtime type before casting.
     */
    public Object data;
    public boolean shouldShowSensitiveMsg;
    /**
     * state and lastState are plain ints; no code here assigns or compares them.
     */
    public int state;
    public int lastState;
    public boolean ignored;
    public int picSourceType;
    public RecommendStreamer streamer;
    public boolean isEmptyItem;
    public boolean isRecommendTitle;

    /**
     * Stores msgItem first, then decodes vData into the type that iDataType selects. Types 0 and 5
     * to 9 share MsgCommType, and 1, 3 and 4 each have their own type. Any other type leaves
     * data unchanged: null on a fresh instance, or the earlier value on reuse.
     */
    public void parseMsgItem(MsgItem msgItem) {
        // Assigned before decoding, so the raw item is kept even if reading vData then throws.
        this.msgItem = msgItem;
        // A null msgItem throws at the switch inside this try and is caught, which leaves data as
        // it was.
        try {
            switch (msgItem.iDataType) {
                case 0:
                case 8:
                case 9:
                case 5:
                case 6:
                case 7:
                    MsgCommType msgComm = new MsgCommType();
                    // readFrom fills a new local object first, so a failure partway through leaves
                    // data at its earlier value rather than a half-read one.
                    msgComm.readFrom(new JceInputStream(msgItem.vData));
                    data = msgComm;
                    break;
                case 1:
                    MsgPicType msgPic = new MsgPicType();
                    msgPic.readFrom(new JceInputStream(msgItem.vData));
                    data = msgPic;
                    break;
                case 4:
                    MsgNoticeType msgNoticeType = new MsgNoticeType();
                    msgNoticeType.readFrom(new JceInputStream(msgItem.vData));
                    data = msgNoticeType;
                    break;
                case 3:
                    MsgGroupNoticeType msgGroupNoticeType = new MsgGroupNoticeType();
                    msgGroupNoticeType.readFrom(new JceInputStream(msgItem.vData));
                    data = msgGroupNoticeType;
                    break;

            }
        } catch (Exception e) {
            // The error is only printed, and the caller gets no signal, so after a failed parse
            // data may be null or stale.
            e.printStackTrace();
        }

    }

}
