/*
 * Holds a reply's code and message plus data with a long udbUserId and an int level.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

public class UserRoyalLevelRsp {


    public int code;
    public String message;
    public UserRoyalLevelRsp.DataBean data;

    public static class DataBean {

        public long udbUserId;
        public int level;
    }
}
