/*
 * Response holder for the IM push switch status, read from data.IMPushStatus as an int next to
 * code and message.
 */
package com.dallevex.nimo.repository.account.bean;

public class GetImNotifiSwitchRsp {
    /**
     * message : getPushSwitchStatus suc
     * data : {"IMPushStatus":0}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int IMPushStatus;
    }
}
