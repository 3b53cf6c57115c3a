/*
 * Holds a device-bind reply's code, message and a data part with result and keyType.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class DeviceBindResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public String result;
        public int keyType;
    }
}
