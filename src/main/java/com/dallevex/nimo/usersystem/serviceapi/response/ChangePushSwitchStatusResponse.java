/*
 * Holds a reply's code, message and a data part carrying a result string and keyType.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class ChangePushSwitchStatusResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public String result;
        public int keyType;
    }
}
