/*
 * Holds a reply's code and message plus data with one gift's id, count, name and an int prompt.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

public class FansDailyGiftRsp {


    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int giftId;
        public int count;
        public String giftName;
        public int prompt;
    }
}
