/*
 * Plain holder with one public mark-read notify field, null until assigned.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;

public class MsgMarkReadNotifyNewEvent {
    public MsgMarkReadNotify notify;
}
