/*
 * Response holder for setting the IM notification switch. data.isSuccess reports the outcome next
 * to code and message.
 */
package com.dallevex.nimo.repository.account.bean;

public class SetImNotifiSwitchRsp {
    /**
     * code : 0
     * message : imNotification suc
     * data : {"isSuccess":true}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public boolean isSuccess;
    }
}
