/*
 * Base for anchor messages that wraps one MsgItem. The message id and time are read from the item,
 * or 0 when it is null, while content and flag are fixed at null and 0.
 */
package com.dallevex.nimogameassist.msg.im;

import com.duowan.NimoStreamer.MsgItem;

public abstract class BaseAnchorIMessage implements IMessage {
    private long time;
    protected IMessageStatus status = IMessageStatus.CREATE;

    private MsgItem msgItem;


    public BaseAnchorIMessage(MsgItem msgItem, long time) {
        this.msgItem = msgItem;
        this.time = time;
        // updateItem runs inside this constructor, before a subclass's own field initializers, so
        // an override must not rely on subclass fields.
        updateItem(msgItem);
    }

    @Override
    public long getMsgId() {
        return msgItem != null ? msgItem.lMsgId : 0;
    }

    @Override
    public long getTime() {
        return msgItem != null ? msgItem.getLTime() : 0;
    }

    @Override
    public Object getContent() {
        return null;
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public IMessageStatus getStatus() {
        return status;
    }


    public abstract void updateItem(MsgItem item);

}
