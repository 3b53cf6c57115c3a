/*
 * Holds a reply's code and message; its data field uses ObtainPushSwitchResponse.data for status
 * and keyType.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class OfficialPushSwitchStateResponse {

    public int code;
    public String message;
    public ObtainPushSwitchResponse.data data;

    public static class data {
        public Boolean status;
        public int keyType;
    }
}
