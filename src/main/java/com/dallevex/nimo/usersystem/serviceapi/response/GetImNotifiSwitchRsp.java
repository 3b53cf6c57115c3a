/*
 * Holds a reply's code, message and data carrying an IMPushStatus int, zero when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class GetImNotifiSwitchRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int IMPushStatus;
    }
}
