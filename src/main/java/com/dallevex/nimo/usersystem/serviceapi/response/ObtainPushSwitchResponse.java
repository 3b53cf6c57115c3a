/*
 * Holds a reply's code, message and data with keyType and a boxed Boolean status, which is null
 * when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class ObtainPushSwitchResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public Boolean status;
        public int keyType;
    }
}
