/*
 * Holds a reply's code, message and data with keyType, an int status and a url string.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class WhatsAppUrlResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public int keyType;
        public int status;
        public String url;
    }
}
