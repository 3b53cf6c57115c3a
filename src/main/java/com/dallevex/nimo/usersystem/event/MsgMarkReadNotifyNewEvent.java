/*
 * Event holder that carries one MsgMarkReadNotify in a public field.
 */
package com.dallevex.nimo.usersystem.event;

import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;

/**
 * 新的已读消息通知
 */

public class MsgMarkReadNotifyNewEvent {

    public MsgMarkReadNotify markReadNotify;

}
