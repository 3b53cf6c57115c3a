/*
 * EventCenter event with a Boolean payload; callers supply the event code, and the value is
 * optional.
 */
package com.dallevex.nimo.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/***
 * 语言切换事件
 */
public class ResourceLanguageChangeEvent extends EventCenter<Boolean> {

    public ResourceLanguageChangeEvent(int eventCode) {
        super(eventCode);
    }

    public ResourceLanguageChangeEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
