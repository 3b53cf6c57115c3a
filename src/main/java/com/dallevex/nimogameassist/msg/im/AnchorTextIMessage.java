/*
 * Text message built from a MsgItem. The base constructor records the item and its time, and
 * setStatus lets callers move the message through IMessageStatus values.
 */
package com.dallevex.nimogameassist.msg.im;

import com.duowan.NimoStreamer.MsgItem;

public class AnchorTextIMessage extends BaseAnchorIMessage {

    private String text;
    private long time;

    public AnchorTextIMessage(MsgItem msgItem) {
        super(msgItem,msgItem.getLTime());
        this.text = text;
    }

    @Override
    public void updateItem(MsgItem msgItem) {

    }

    public void setStatus(IMessageStatus status) {
        this.status = status;
    }

    public void reset() {

    }
}
