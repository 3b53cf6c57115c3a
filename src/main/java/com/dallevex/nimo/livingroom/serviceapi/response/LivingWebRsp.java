/*
 * Holds a reply's code and message plus data with two strings and a boolean switchOn, which is
 * false until set.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

public class LivingWebRsp {


    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String appInnerImg;
        public String url;
        public boolean switchOn;
    }
}
