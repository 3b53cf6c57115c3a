/*
 * An EventCenter subclass whose payload type is the nested UserInfoData, which holds a uid and a
 * nick name.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class UserInfoEvent extends  EventCenter<UserInfoEvent.UserInfoData> {
    public UserInfoEvent() {
    }

    public UserInfoEvent(int eventType) {
        super(eventType);
    }
    public UserInfoEvent(int eventType,UserInfoData userInfoData) {
        super(eventType,userInfoData);
    }

    /**
     * Has only the implicit constructor, so uid starts at 0 and nickName at null until assigned.
     */
    public static class UserInfoData {
        public long uid;
        public String nickName;
    }
}
