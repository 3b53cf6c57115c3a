/*
 * Event whose EventCenter payload is a UserInfoData, a plain holder with public mutable fields for
 * user id, nickname and login flag.
 */
package com.dallevex.nimo.event;

public class UserInfoEvent extends EventCenter<UserInfoEvent.UserInfoData> {

    public UserInfoEvent(int eventCode, UserInfoEvent.UserInfoData initData) {
        super(eventCode, initData);
    }

    public static class UserInfoData {

        public long userId;
        public String nickName;
        public boolean loggedIn;
    }

}
