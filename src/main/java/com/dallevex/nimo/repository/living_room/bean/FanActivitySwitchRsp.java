package com.dallevex.nimo.repository.living_room.bean;

public class FanActivitySwitchRsp{

    /**
     * code : 200
     * message : success
     * data : {"country":"cn","state":1}
     */
    public int code;
    public String message;
    public DataBean data;

    /**
     * state is an int flag. Fields absent from the JSON stay null or 0.
     */
    public static class DataBean {
        /**
         * country : cn
         * state : 1
         */
        public String country;
        public int state;
    }
}
