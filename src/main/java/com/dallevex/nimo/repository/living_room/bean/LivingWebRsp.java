/*
 * Models a reply with a code, a message, and data carrying a url, two switch flags, an image
 * string and a schedule jump url.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingWebRsp {

    /**
     * code : 200
     * message : OK
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String url;
        public boolean switchOn;
        public boolean scheduleSwitchOn;
        public String appInnerImg;
        public String scheduleJumpUrl;
    }
}
