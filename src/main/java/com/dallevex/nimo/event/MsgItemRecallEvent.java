package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.jce.PictureMsgIllegalRecallNotice;

public class MsgItemRecallEvent extends EventCenter<PictureMsgIllegalRecallNotice> {


    /**
     * Separate field; nothing here links it to the data held by EventCenter.
     */
    public PictureMsgIllegalRecallNotice recallNotice;
}
