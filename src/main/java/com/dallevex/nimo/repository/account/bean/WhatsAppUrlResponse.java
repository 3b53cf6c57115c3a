/*
 * Response holder carrying a status, a URL and a keyType under data, next to code and message.
 */
package com.dallevex.nimo.repository.account.bean;

public class WhatsAppUrlResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public int status;
        public String url;
        public int keyType;
    }
}
