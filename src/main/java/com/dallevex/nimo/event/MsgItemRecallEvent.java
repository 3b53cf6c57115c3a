/*
 * Recall notice event that adds a public recallNotice field beside the payload EventCenter holds.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;

public class MsgItemRecallEvent extends EventCenter<PictureMsgIllegalRecallNotice> {


    public PictureMsgIllegalRecallNotice recallNotice;
}
