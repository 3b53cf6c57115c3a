package com.dallevex.nimo.repository.mine.bean;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;

public class MsgDataItem {
    public MsgItem msgItem;
    public Object msgDataType;
    public boolean shouldShowSensitiveMsg;

    /**
     * Stores msgItem first, then decodes vData into the type that iDataType selects. Types 0 and 5
     * to 9 share MsgCommType, and 1, 3 and 4 each have their own type. Any other type leaves
     * msgDataType unchanged: null on a fresh instance, or the earlier value on reuse.
     */
    public void write(MsgItem msgItem) {
        this.msgItem = msgItem;
        try {
            switch (msgItem.iDataType) {
                case 0:
                case 8:
                case 9:
                case 5:
                case 6:
                case 7:
                    MsgCommType msgComm = new MsgCommType();
                    msgComm.readFrom(new JceInputStream(msgItem.vData));
                    msgDataType = msgComm;
                    break;
                case 1:
                    MsgPicType msgPic = new MsgPicType();
                    msgPic.readFrom(new JceInputStream(msgItem.vData));
                    msgDataType = msgPic;
                    break;
                case 4:
                    MsgNoticeType msgNoticeType = new MsgNoticeType();
                    msgNoticeType.readFrom(new JceInputStream(msgItem.vData));
                    msgDataType = msgNoticeType;
                    break;
                case 3:
                    MsgGroupNoticeType msgGroupNoticeType = new MsgGroupNoticeType();
                    msgGroupNoticeType.readFrom(new JceInputStream(msgItem.vData));
                    msgDataType = msgGroupNoticeType;
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
