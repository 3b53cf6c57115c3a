package com.dallevex.nimo.entity.common;

public class ObtainPushSwitchResponse {


    /**
     * message : 获取成功!
     * code : 200
     * data : {"keyType":2002,"gameId":75,"status":true}
     */

    public String message;
    public int code;
    /**
     * The field and its type are both named data. status reads false until set.
     */
    public data data;

    public static class data {
        public  int keyType;
        public boolean status;//默认false   关
    }
}
