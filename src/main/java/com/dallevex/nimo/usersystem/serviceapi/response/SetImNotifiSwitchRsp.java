/*
 * Holds a reply's code, message and data with an isSuccess flag, which is false when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class SetImNotifiSwitchRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public boolean isSuccess;
    }
}
