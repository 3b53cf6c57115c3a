/*
 * Holds a reply's code and message plus data with one badge's id, name and int fanLevel.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

public class UserBadgeInfoRsp {


    public int code;
    public String message;
    public UserBadgeInfoRsp.DataBean data;

    public static class DataBean {

        public int badgeId;
        public String badgeName;
        public int fanLevel;
    }
}
